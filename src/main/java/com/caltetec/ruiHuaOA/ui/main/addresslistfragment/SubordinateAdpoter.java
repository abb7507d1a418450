/*
 * Lists the office names of organization entries, one text row each. A tap reports the row's
 * position to an ItemClick callback, so the caller looks the entry up in its own data.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.OrganizationBean;

import java.util.ArrayList;
import java.util.List;

public class SubordinateAdpoter extends RecyclerView.Adapter<SubordinateAdpoter.SubordinateViewHolder> {

    private List<OrganizationBean.BodyBean.ParentsBean> mData=new ArrayList<>();
    private Context mContext;

    ItemClick mItemClick;

    public SubordinateAdpoter(Context context) {
        mContext=context;
    }

    public void setItemClick(ItemClick click) {
        mItemClick=click;
    }

    /**
     * Empties the list held so far, then keeps the given list itself rather than a copy. The raw
     * List must hold OrganizationBean.BodyBean.ParentsBean items, or binding fails with a
     * ClassCastException.
     */
    public void setData(List data) {
        mData.clear();
        mData=data;
        notifyDataSetChanged();
    }

    @Override
    public SubordinateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_subordinate,parent,false);
        return new SubordinateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubordinateViewHolder holder, int position) {
        holder.mTextView.setText(mData.get(position).getOfficeName());
        // Click handlers are attached only when a callback is already set, so setItemClick should
        // be called before rows are bound.
        if (mItemClick!=null){
            holder.mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClick.itemClickListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Handles setData(null), which leaves mData null.
        return mData==null?0:mData.size();
    }

    class SubordinateViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        public SubordinateViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.item_subordinate_company_name);
        }
    }

    public interface ItemClick{
        void itemClickListener(int position);
    }
}
