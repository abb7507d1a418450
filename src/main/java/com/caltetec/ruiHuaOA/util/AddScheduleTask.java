package com.caltetec.ruiHuaOA.util;

import android.content.Context;
import android.os.AsyncTask;

import com.jimmy.common.bean.Schedule;
import com.jimmy.common.listener.OnTaskFinishedListener;

import java.util.Calendar;

/**
 * Takes a day with entries (year, 0-based month, day) for a calendar's task hints. Off the main
 * thread it checks that the schedule names a real date, and then hands it back on the main thread
 * through the listener; a schedule that names no real date comes back as null.
 */
public class AddScheduleTask extends AsyncTask<Void, Void, Schedule> {

    private OnTaskFinishedListener<Schedule> mListener;
    private Schedule mSchedule;

    public AddScheduleTask(Context context, OnTaskFinishedListener<Schedule> listener, Schedule schedule) {
        mListener = listener;
        mSchedule = schedule;
    }

    @Override
    protected Schedule doInBackground(Void... params) {
        if (mSchedule == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setLenient(false);
        calendar.clear();
        calendar.set(mSchedule.getYear(), mSchedule.getMonth(), mSchedule.getDay());
        try {
            calendar.getTime();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return mSchedule;
    }

    @Override
    protected void onPostExecute(Schedule schedule) {
        if (mListener != null) {
            mListener.onTaskFinished(schedule);
        }
    }
}
