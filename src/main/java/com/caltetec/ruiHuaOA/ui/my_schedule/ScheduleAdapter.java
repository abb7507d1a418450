/*
 * Binds the day's schedule entries, read from body.data of the bean given to setDatas, into
 * item_schedule rows. Each row shows the title, the start and end times and the location. A click
 * on the row's front view rowFG goes to the ItemClik callback with the row's adapter position.
 * Until setDatas is called the list has no items.
 */
package com.caltetec.ruiHuaOA.ui.my_schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.ScheduleDayBean;

/**
 * 一天的日程列表: 标题、起止时间和地点; 行前景 rowFG 可滑开, 露出背景 rowBG 上的删除按钮 add
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewholder> {

    private Context mContext;
    private ScheduleDayBean mScheduleDayBean;
    private ItemClik mItemClik;

    public ScheduleAdapter(Context context) {
        mContext = context;
    }

    public void setItemClik(ItemClik itemClik) {
        mItemClik = itemClik;
    }

    /**
     * The whole day is swapped at once and notifyDataSetChanged rebinds every row, with no
     * per-item change events.
     */
    public void setDatas(ScheduleDayBean scheduleDayBean) {
        mScheduleDayBean = scheduleDayBean;
        notifyDataSetChanged();
    }

    @Override
    public ScheduleViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_schedule, parent, false);
        return new ScheduleViewholder(view);
    }

    @Override
    public void onBindViewHolder(final ScheduleViewholder holder, int position) {
        ScheduleDayBean.BodyBean.DataBean data = mScheduleDayBean.getBody().getData().get(position);
        holder.tv_title.setText(data.getTitle());
        // Start and end are joined as given: "09:00" and "10:30" show as "09:00 - 10:30".
        holder.tv_time.setText(data.getStart() + " - " + data.getEnd());
        holder.tv_place.setText(data.getLocation());
        // The listener is set again on each bind because holders are recycled. It reads
        // getAdapterPosition at click time rather than keeping the bound position, so the index
        // stays current after rows shift.
        holder.rowFG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClik != null) {
                    mItemClik.itemClickLisnener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero before any data is set or when the day's data list is null.
        return mScheduleDayBean == null || mScheduleDayBean.getBody().getData() == null ? 0 : mScheduleDayBean.getBody().getData().size();
    }

    class ScheduleViewholder extends RecyclerView.ViewHolder {
        View rowFG;
        TextView tv_title;
        TextView tv_time;
        TextView tv_place;

        public ScheduleViewholder(View itemView) {
            super(itemView);
            rowFG = itemView.findViewById(R.id.rowFG);
            tv_title = (TextView) itemView.findViewById(R.id.tv_schedule_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_schedule_time);
            tv_place = (TextView) itemView.findViewById(R.id.tv_schedule_place);
        }
    }

    public interface ItemClik {
        void itemClickLisnener(int position);
    }
}
