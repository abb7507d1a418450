/*
 * Lists one day's attendance entries from an AttendanceRecordDayBean, one row per element of its
 * date list. Each row shows the entry's hint, its start and end time, and a morning and an
 * afternoon status whose numeric codes are turned into labels. setDatas swaps in a new bean and
 * redraws everything; until then the list is empty.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.AttendanceRecordDayBean;

public class AttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Holds the whole response. getBody and getDate are assumed non-null once a bean is set.
     */
    private AttendanceRecordDayBean mScheduleDayBean;

    public AttendanceAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_attendance, parent, false);
        Log.i("cwl", "onCreateViewHolder: ");
        RecyclerView.ViewHolder holder = new ScheduleViewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a ScheduleViewholder for every view
        // type.
        ScheduleViewholder viewholder = (ScheduleViewholder) holder;
        AttendanceRecordDayBean.BodyBean.DateBean list = mScheduleDayBean.getBody().getDate().get(position);
        viewholder.tv_title.setText(list.getHint());
        viewholder.tv_start.setText(list.getStartTime());
        viewholder.tv_end.setText(list.getEndTime());

        // Raw codes are written first, and the switches below overwrite them only for codes they
        // know.
        viewholder.tv_aff.setText(list.getAfternoon());
        viewholder.tv_mor.setText(list.getMorning());
        // Codes 1 to 5 map to normal, late, left early, not checked in and pending. Another code
        // shows as is. A null code throws, as switching on a null String does.
        switch (list.getMorning()){
            case "1":
                viewholder.tv_mor.setText("正常打卡");
                break;
            case "2":
                viewholder.tv_mor.setText("迟到");
                break;
            case "3":
                viewholder.tv_mor.setText("早退");
                break;
            case "4":
                viewholder.tv_mor.setText("未打卡");
                break;
            case "5":
                viewholder.tv_mor.setText("待打卡");
                break;
        }
        // Applies the morning mapping to the afternoon code; for example, code 3 puts the
        // left-early label in tv_aff.
        switch (list.getAfternoon()){
            case "1":
                viewholder.tv_aff.setText("正常打卡");
                break;
            case "2":
                viewholder.tv_aff.setText("迟到");
                break;
            case "3":
                viewholder.tv_aff.setText("早退");
                break;
            case "4":
                viewholder.tv_aff.setText("未打卡");
                break;
            case "5":
                viewholder.tv_aff.setText("待打卡");
                break;
        }


    }

    /**
     * Keeps a reference to the given bean rather than a copy, so later edits to it show on the
     * next redraw.
     */
    public void setDatas(AttendanceRecordDayBean date) {
        mScheduleDayBean = date;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Null-checks only the bean itself, so a bean whose body or date list is null throws here.
        return mScheduleDayBean == null ? 0 : mScheduleDayBean.getBody().getDate().size();
    }

    /**
     * Looks up the five text views of item_attendance once per created row, so binding does no
     * further view searches.
     */
    class ScheduleViewholder extends RecyclerView.ViewHolder {
        TextView tv_start;
        TextView tv_end;
        TextView tv_title;
        TextView tv_mor;
        TextView tv_aff;

        public ScheduleViewholder(View itemView) {
            super(itemView);
            tv_start = (TextView) itemView.findViewById(R.id.tv_starttime);
            tv_end = (TextView) itemView.findViewById(R.id.tv_endtime);
            tv_title = (TextView) itemView.findViewById(R.id.tv_hint);
            tv_mor = (TextView) itemView.findViewById(R.id.tv_morning);
            tv_aff = (TextView) itemView.findViewById(R.id.tv_afternoon);


        }
    }
}
