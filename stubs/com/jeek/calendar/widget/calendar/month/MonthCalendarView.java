// Stand-in for com.jeek.calendar.widget.calendar.month.MonthCalendarView (jeek calendar library): a month grid paged by month.
package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.util.AttributeSet;

import com.jeek.calendar.widget.calendar.DayGridView;

import java.util.Calendar;

public class MonthCalendarView extends DayGridView {
    public MonthCalendarView(Context context) { this(context, null); }

    public MonthCalendarView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override protected int rows() { return 6; }

    @Override protected Calendar firstCell() {
        Calendar c = selected();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        return c;
    }

    @Override protected boolean inPage(Calendar c) {
        return c.get(Calendar.YEAR) == selYear && c.get(Calendar.MONTH) == selMonth;
    }

    @Override protected void page(int dir) { select(selYear, selMonth + dir, selDay); }

    /** Turns to the month before (year, 0-based month) and selects the day there. */
    public void onClickLastMonth(int year, int month, int day) { select(year, month, day); }

    public void onClickNextMonth(int year, int month, int day) { select(year, month, day); }

    public void setTodayToView() {
        Calendar today = Calendar.getInstance();
        select(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /** Jumps to the date; nowYear/nowMonth (the month the view opened on) are not needed, pages follow the date. */
    public void setjumpToDay(int year, int month, int day, int nowYear, int nowMonth) { select(year, month, day); }
}
