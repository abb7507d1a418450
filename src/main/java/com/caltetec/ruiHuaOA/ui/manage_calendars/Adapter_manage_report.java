/*
 * Shows the report part of a CalendarDayBean as at most one RecyclerView row, made of a count
 * label and a GridView filled by GvBaseAdapter_report. setDatas stores the bean and triggers a
 * full rebind. getItemCount then decides whether the row exists, and onBindViewHolder reads the
 * first element of the bean's data list. Grid taps go to an optional gvClickListener, which must
 * be set before binding to take effect.
 */
package com.caltetec.ruiHuaOA.ui.manage_calendars;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.CalendarDayBean;

public class Adapter_manage_report extends RecyclerView.Adapter<Adapter_manage_report.Adapter_manageViewHolder> {

    private Context mContext;
    private CalendarDayBean mDayBean;
    /**
     * Read only at bind time, so a listener set after a row is bound reaches that row only on its
     * next rebind.
     */
    private gvClickListener mGvClickListener;

    public void setGvClickListener(Adapter_manage_report.gvClickListener gvClickListener) {
        mGvClickListener = gvClickListener;
    }

    public Adapter_manage_report(Context context) {
        mContext = context;
    }

    @Override
    public Adapter_manage_report.Adapter_manageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manage, parent, false);
        Adapter_manage_report.Adapter_manageViewHolder holder = new Adapter_manage_report.Adapter_manageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Adapter_manage_report.Adapter_manageViewHolder holder, int position) {
        // The adapter position is ignored: the report data always sits at index 0, and
        // getItemCount never returns more than 1.
        CalendarDayBean.BodyBean.DataBean dataBean = mDayBean.getBody().getData().get(0);

        if (dataBean.getWorkReports().getWorkReport() != null) {
            holder.mTextView.setText("已提交" + dataBean.getWorkReports().getWorkReport().size() + "人");
            // A new grid adapter is built on every bind, so the grid always reflects the bean that
            // setDatas last stored.
            holder.mGridView.setAdapter(new GvBaseAdapter_report(mDayBean, mContext));
        }

        if (mGvClickListener != null) {
            holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This position is the grid cell index, which shadows the row position of the
                    // enclosing method.
                    mGvClickListener.ClickListener(position);
                }
            });
        }


    }

    public void setDatas(CalendarDayBean bean) {
        mDayBean = bean;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {

        // Returns 0 with no bean, or when the report list is null or empty; otherwise exactly 1
        // row.
        return mDayBean == null ? 0 : mDayBean.getBody().getData().get(0).getWorkReports().getWorkReport() == null
                || mDayBean.getBody().getData().get(0).getWorkReports().getWorkReport().size() == 0 ? 0 : 1;
    }

    class Adapter_manageViewHolder extends RecyclerView.ViewHolder {
        GridView mGridView;
        TextView mTextView;

        public Adapter_manageViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_num);
            mGridView = (GridView) itemView.findViewById(R.id.gv_image);
        }
    }

    public interface gvClickListener {
        public void ClickListener(int position);
    }
}
