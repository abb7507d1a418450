// Stand-in for com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView (jeek calendar library): the list under the calendar.
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ScheduleRecyclerView extends RecyclerView {
    public ScheduleRecyclerView(Context context) { super(context); }

    public ScheduleRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
