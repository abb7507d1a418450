/*
 * Shows the WorkOutSignIns part of a CalendarDayBean as at most one RecyclerView row, made of a
 * count label and a GridView filled by GvBaseAdapter_waiqin. It works like the report adapter but
 * reads the second element of the bean's data list. setDatas stores the bean and rebinds. Grid
 * taps go to an optional gvClickListener, which must be set before binding to take effect.
 */
package com.caltetec.ruiHuaOA.ui.manage_calendars;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.CalendarDayBean;

public class Adapter_manage_waiqin extends RecyclerView.Adapter<Adapter_manage_waiqin.Adapter_manageViewHolder> {

    private Context mContext;
    private CalendarDayBean mDayBean;
    /**
     * Checked only when a row is bound, so setting it later has no effect on a bound row until
     * that row rebinds.
     */
    private gvClickListener mGvClickListener;

    public void setGvClickListener(gvClickListener gvClickListener) {
        mGvClickListener = gvClickListener;
    }

    public Adapter_manage_waiqin(Context context) {
        mContext = context;
    }

    @Override
    public Adapter_manage_waiqin.Adapter_manageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manage, parent, false);
        Adapter_manage_waiqin.Adapter_manageViewHolder holder = new Adapter_manage_waiqin.Adapter_manageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Adapter_manage_waiqin.Adapter_manageViewHolder holder, int position) {
        // Index 1 holds this data whatever the position, because the row count is never more than
        // 1.
        CalendarDayBean.BodyBean.DataBean dataBean = mDayBean.getBody().getData().get(1);

        // When the inner list is null, the label and the grid are left as the layout inflated
        // them.
        if (dataBean.getWorkOutSignIns().getWorkOutSignIn() != null) {
            // The label shows the full size of the sign-in list, e.g. 8 entries put 8 between the
            // two fixed texts.
            holder.mTextView.setText("已签到"+ dataBean.getWorkOutSignIns().getWorkOutSignIn().size()+"人");
            holder.mGridView.setAdapter(new GvBaseAdapter_waiqin(mDayBean, mContext));
            Log.i("cwl", "onBindViewHolder: --------==========");
        }

        if (mGvClickListener != null){
            holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Receives the grid cell index, not the RecyclerView position it shadows.
                    mGvClickListener.ClickListener(position);
                }
            });
        }
        Log.i("cwl", "onBindViewHolder: --------------------");
    }


    public void setDatas(CalendarDayBean bean) {
        mDayBean = bean;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {

        // Returns 0 with no bean or when the WorkOutSignIns wrapper is null. Otherwise it returns
        // 1, even when the wrapped list is null or empty.
        return mDayBean == null ? 0 : mDayBean.getBody().getData().get(1).getWorkOutSignIns() == null?0:1;
    }

    class Adapter_manageViewHolder extends RecyclerView.ViewHolder {
        GridView mGridView;
        TextView mTextView;

        public Adapter_manageViewHolder(View itemView) {
            super(itemView);
            mGridView = (GridView) itemView.findViewById(R.id.gv_image);
            mTextView = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }

    public interface gvClickListener {
        public void ClickListener(int position);
    }
}
