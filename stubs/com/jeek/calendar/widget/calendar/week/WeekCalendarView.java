// Stand-in for com.jeek.calendar.widget.calendar.week.WeekCalendarView (jeek calendar library): one week, paged by week.
package com.jeek.calendar.widget.calendar.week;

import android.content.Context;
import android.util.AttributeSet;

import com.jeek.calendar.widget.calendar.DayGridView;

import java.util.Calendar;

public class WeekCalendarView extends DayGridView {
    public WeekCalendarView(Context context) { this(context, null); }

    public WeekCalendarView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected int rows() { return 1; }

    @Override protected Calendar firstCell() {
        Calendar c = selected();
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        return c;
    }

    @Override protected boolean inPage(Calendar c) { return true; }

    @Override protected void page(int dir) {
        Calendar c = selected();
        c.add(Calendar.DAY_OF_MONTH, 7 * dir);
        select(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
}
