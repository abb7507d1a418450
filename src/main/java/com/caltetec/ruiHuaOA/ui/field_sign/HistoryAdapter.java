/*
 * Shows sign-in history records from a HistoryfootBean, one item_historyfoot row per entry of
 * body.data, with its time, location and location info. setDatas swaps the whole bean and
 * refreshes, and before any bean is set the item count is zero.
 */
package com.caltetec.ruiHuaOA.ui.field_sign;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.HistoryfootBean;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    private Context mContext;
    private HistoryfootBean mBean;

    public HistoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_historyfoot,parent,false);
        HistoryViewHolder holder = new HistoryViewHolder(view);
        return holder;
    }


    /**
     * Expects body and data to be present, since getItemCount and onBindViewHolder read them
     * directly.
     */
    public void setDatas(HistoryfootBean bean) {
        this.mBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // Each position indexes the same data list that getItemCount measures.
        holder.tv_time.setText(mBean.getBody().getData().get(position).getTime());
        holder.tv_address.setText(mBean.getBody().getData().get(position).getLocation());
        holder.tv_addressname.setText(mBean.getBody().getData().get(position).getLocationInfo());
    }

    @Override
    public int getItemCount() {
        return  mBean == null?0:mBean.getBody().getData().size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tv_address,tv_addressname,tv_time ;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            // tv_address holds the tv_address_name view and tv_addressname holds tv_address, so
            // location lands in the name view and locationInfo in the address view.
            tv_address=(TextView)itemView.findViewById(R.id.tv_address_name);
            tv_addressname=(TextView)itemView.findViewById(R.id.tv_address);
            tv_time=(TextView)itemView.findViewById(R.id.tv_history_time);
        }

    }
}
