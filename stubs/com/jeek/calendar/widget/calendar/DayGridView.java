/*
 * Part of the stand-in for the jeek calendar library (com.jeek.calendar): the day grid that its
 * MonthCalendarView (6 weeks) and WeekCalendarView (1 week) draw, under a row of weekday names.
 * The page shown is the one holding the selected date; a tap selects a day, a sideways fling pages,
 * an upward/downward fling asks the owner to fold to the week view or unfold to the month view.
 * Days with a hint (per year and 0-based month) get a dot.
 */
package com.jeek.calendar.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class DayGridView extends View {
    public interface Fold { void fold(boolean toWeek); }

    public Map<Integer, Set<Integer>> hints = new HashMap<>();
    public Fold fold;
    protected int selYear, selMonth, selDay;
    private OnCalendarClickListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private final GestureDetector gestures;

    public DayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        selYear = today.get(Calendar.YEAR);
        selMonth = today.get(Calendar.MONTH);
        selDay = today.get(Calendar.DAY_OF_MONTH);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }

            @Override public boolean onSingleTapUp(MotionEvent e) {
                int col = (int) (e.getX() / (getWidth() / 7f)), row = (int) ((e.getY() - header()) / cell());
                if (e.getY() < header() || row >= rows() || col > 6) return false;
                Calendar c = firstCell();
                c.add(Calendar.DAY_OF_MONTH, row * 7 + col);
                select(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                return true;
            }

            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) page(vx < 0 ? 1 : -1);
                else if (fold != null) fold.fold(vy < 0);
                return true;
            }
        });
    }

    /** Rows of weeks shown. */
    protected abstract int rows();

    /** The date in the first cell of the page that holds the selected date. */
    protected abstract Calendar firstCell();

    /** Whether a date belongs to the page (drawn dark) rather than to a neighbouring month. */
    protected abstract boolean inPage(Calendar c);

    /** Moves one page forward (1) or back (-1), selecting the date that page keeps. */
    protected abstract void page(int dir);

    public void setOnCalendarClickListener(OnCalendarClickListener l) { listener = l; }

    public int getSelectYear() { return selYear; }

    public int getSelectMonth() { return selMonth; }

    public int getSelectDay() { return selDay; }

    /** Shows the date as selected without telling the listener. */
    public void showDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.max(1, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH))));
        selYear = c.get(Calendar.YEAR);
        selMonth = c.get(Calendar.MONTH);
        selDay = c.get(Calendar.DAY_OF_MONTH);
        invalidate();
    }

    /** Selects the date (the day is kept inside the month) and tells the listener, the page first if the month changed. */
    protected void select(int year, int month, int day) {
        int oldYear = selYear, oldMonth = selMonth;
        showDate(year, month, day);
        if (listener == null) return;
        if (oldYear != selYear || oldMonth != selMonth) listener.onPageChange(selYear, selMonth, selDay);
        listener.onClickDate(selYear, selMonth, selDay);
    }

    protected Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selYear, selMonth, selDay);
        return c;
    }

    private float header() { return 24 * dp; }

    private float cell() { return 44 * dp; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize((int) (7 * cell()), widthSpec), resolveSize((int) (header() + rows() * cell()), heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f, h = cell();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * dp);
        paint.setColor(Color.GRAY);
        String names = "日一二三四五六";
        for (int i = 0; i < 7; i++) canvas.drawText(names.substring(i, i + 1), (i + 0.5f) * w, header() * 0.7f, paint);
        Calendar today = Calendar.getInstance(), c = firstCell();
        paint.setTextSize(15 * dp);
        for (int i = 0; i < rows() * 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            float cx = (i % 7 + 0.5f) * w, cy = header() + (i / 7 + 0.5f) * h;
            int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH), d = c.get(Calendar.DAY_OF_MONTH);
            boolean sel = y == selYear && m == selMonth && d == selDay;
            boolean isToday = y == today.get(Calendar.YEAR) && m == today.get(Calendar.MONTH) && d == today.get(Calendar.DAY_OF_MONTH);
            if (sel) {
                paint.setColor(Color.parseColor("#00bcd4"));
                canvas.drawCircle(cx, cy, Math.min(w, h) * 0.4f, paint);
            }
            paint.setColor(sel ? Color.WHITE : isToday ? Color.parseColor("#00bcd4") : inPage(c) ? Color.parseColor("#333333") : Color.LTGRAY);
            canvas.drawText(String.valueOf(d), cx, cy + 5 * dp, paint);
            Set<Integer> days = hints.get(y * 12 + m);
            if (inPage(c) && days != null && days.contains(d)) {
                paint.setColor(sel ? Color.WHITE : Color.parseColor("#ff9800"));
                canvas.drawCircle(cx, cy + 13 * dp, 2.5f * dp, paint);
            }
        }
    }

    /** Adds or removes the hint of a day of the selected month. */
    public void setHint(int day, boolean on) {
        Set<Integer> days = hints.get(selYear * 12 + selMonth);
        if (days == null) hints.put(selYear * 12 + selMonth, days = new HashSet<>());
        if (on) days.add(day); else days.remove(day);
        invalidate();
    }
}
