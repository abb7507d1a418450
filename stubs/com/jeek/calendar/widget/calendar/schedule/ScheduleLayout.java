/*
 * Stand-in for com.jeek.calendar.widget.calendar.schedule.ScheduleLayout (jeek calendar library):
 * a month calendar (folding to a week calendar) above a schedule list. Its parts have the
 * library's ids: rlMonthCalendar (RelativeLayout) holding mcvCalendar and wcvCalendar, and
 * rlScheduleList (RelativeLayout) holding rvScheduleList. A layout may give any of them as
 * children; the missing ones are made here. A tap or page in either calendar selects a date in
 * both and reaches the OnCalendarClickListener; scrolling the list up folds to the week view,
 * back to its top (or a downward fling on the week) unfolds it. Task hints are dots on days of
 * the selected month.
 */
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jeek.calendar.widget.calendar.DayGridView;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.week.WeekCalendarView;

public class ScheduleLayout extends LinearLayout {
    private MonthCalendarView mcv;
    private WeekCalendarView wcv;
    private ScheduleRecyclerView rv;
    private OnCalendarClickListener listener;

    public ScheduleLayout(Context context) {
        this(context, null);
        setUp();
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private <T extends View> T part(String name, T made, ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
        T v = findViewById(id(name));
        if (v != null) return v;
        made.setId(id(name));
        parent.addView(made, Math.min(index, parent.getChildCount()), lp);
        return made;
    }

    private void setUp() {
        Context c = getContext();
        int w = ViewGroup.LayoutParams.MATCH_PARENT, h = ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout month = part("rlMonthCalendar", new RelativeLayout(c), this, 0, new LayoutParams(w, h));
        mcv = part("mcvCalendar", new MonthCalendarView(c), month, 0, new RelativeLayout.LayoutParams(w, h));
        wcv = part("wcvCalendar", new WeekCalendarView(c), month, 1, new RelativeLayout.LayoutParams(w, h));
        RelativeLayout list = part("rlScheduleList", new RelativeLayout(c), this, getChildCount(), new LayoutParams(w, 0, 1));
        rv = part("rvScheduleList", new ScheduleRecyclerView(c), list, 0, new RelativeLayout.LayoutParams(w, w));
        wcv.setVisibility(GONE);
        wcv.hints = mcv.hints;
        OnCalendarClickListener inner = new OnCalendarClickListener() {
            @Override public void onClickDate(int year, int month, int day) {
                mcv.showDate(year, month, day);
                wcv.showDate(year, month, day);
                if (listener != null) listener.onClickDate(year, month, day);
            }

            @Override public void onPageChange(int year, int month, int day) {
                if (listener != null) listener.onPageChange(year, month, day);
            }
        };
        DayGridView.Fold fold = new DayGridView.Fold() {
            @Override public void fold(boolean toWeek) {
                mcv.setVisibility(toWeek ? GONE : VISIBLE);
                wcv.setVisibility(toWeek ? VISIBLE : GONE);
            }
        };
        mcv.setOnCalendarClickListener(inner);
        wcv.setOnCalendarClickListener(inner);
        mcv.fold = fold;
        wcv.fold = fold;
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && mcv.getVisibility() == VISIBLE) mcv.fold.fold(true);
                else if (dy < 0 && !view.canScrollVertically(-1)) mcv.fold.fold(false);
            }
        });
    }

    public void setOnCalendarClickListener(OnCalendarClickListener l) { listener = l; }

    public ScheduleRecyclerView getSchedulerRecyclerView() { return rv; }

    /** Marks a day of the month now shown. */
    public void addTaskHint(Integer day) {
        mcv.setHint(day, true);
        wcv.invalidate();
    }

    public void removeTaskHint(Integer day) {
        mcv.setHint(day, false);
        wcv.invalidate();
    }
}
