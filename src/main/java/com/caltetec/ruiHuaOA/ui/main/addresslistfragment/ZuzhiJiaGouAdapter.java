/*
 * Binds the office list held in a DepartmentBean into item_zuzhijiagou rows, one office name per
 * row. setData replaces the bean and refreshes the list. Until then, or when the bean's body or
 * data is null, getItemCount is 0 and no row is bound. Taps report the position to an optional
 * ItemClick listener, and the caller maps it back to the bean.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.DepartmentBean;

/**
 * Lists the departments (offices) of a DepartmentBean. A tap reports the row position.
 */
public class ZuzhiJiaGouAdapter extends RecyclerView.Adapter<ZuzhiJiaGouAdapter.DepartmentViewHolder> {
    private Context mContext;
    private DepartmentBean mBean;
    private ItemClick mItemClick;

    public ZuzhiJiaGouAdapter(Context context) {
        mContext = context;
    }

    public interface ItemClick {
        void itemClickListener(int position);
    }

    public void setItemClick(ItemClick itemClick) {
        mItemClick = itemClick;
    }

    public void setData(DepartmentBean bean) {
        mBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public DepartmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zuzhijiagou, parent, false);
        return new DepartmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DepartmentViewHolder holder, final int position) {
        // Only reached when getItemCount was positive, so body and data are non-null here.
        holder.mTvName.setText(mBean.getBody().getData().get(position).getOfficeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClick != null) {
                    // The position is fixed at bind time. notifyDataSetChanged in setData rebinds
                    // every row, so it matches the data after a full refresh.
                    mItemClick.itemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBean == null || mBean.getBody() == null || mBean.getBody().getData() == null ? 0 : mBean.getBody().getData().size();
    }

    class DepartmentViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        public DepartmentViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_zuzhijiagou_name);
        }
    }
}
