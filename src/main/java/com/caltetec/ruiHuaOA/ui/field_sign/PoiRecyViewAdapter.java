/*
 * Shows a list of map search PoiItems as rows with a title, a combined address and a check box,
 * and keeps at most one row checked. setDatas swaps the list and clears the choice; a tap on a
 * row's container records its position, reports it through ItemClickedListener and redraws all
 * rows so that onBindViewHolder moves the check mark. The listener must be set before rows are
 * bound, because binding only attaches the tap handler when a listener is present.
 */
package com.caltetec.ruiHuaOA.ui.field_sign;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.caltetec.ruiHuaOA.R;

import java.util.List;

/**
 * <p/>
 * 类名: PoiRecyViewAdapter
 * 类的介绍: 地址选择框的Adapter
 */

public class PoiRecyViewAdapter extends RecyclerView.Adapter<PoiRecyViewAdapter.MyViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context mContext;
    private List<PoiItem> mPoiItems;
    /**
     * Package-private, unlike the other fields.
     */
    ItemClickedListener mItemClickedListener;
    /**
     * Adapter position of the checked row; -1 means no row is checked.
     */
    private int mSelectedPos = -1;

    public PoiRecyViewAdapter(Context context) {
        mContext = context;

    }

    public void setItemClickedListener(ItemClickedListener itemClickedListener) {
        mItemClickedListener = itemClickedListener;
    }

    /**
     * Replaces the list by reference and redraws every row. mSelectedPos is reset, so no row is
     * checked in the new data until the user taps one.
     */
    public void setDatas(List<PoiItem> poiItems) {
        mPoiItems = poiItems;
        mSelectedPos = -1;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take its layout params
        // from the RecyclerView without being added to it here.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_poi, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (mPoiItems != null) {
            holder.mTvNamePoi.setText(mPoiItems.get(position).getTitle());//标题
            // The four parts are joined with no separator, so the province, city, district and
            // snippet run together in one string.
            holder.mTvAddressPoi.setText(mPoiItems.get(position).getProvinceName() +
                    mPoiItems.get(position).getCityName() +
                    mPoiItems.get(position).getAdName() +
                    mPoiItems.get(position).getSnippet()); //详细地址
            // With no listener at bind time, the row gets no tap handler and stays unselectable
            // until it is bound again.
            if (mItemClickedListener != null) {
                holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at tap time, because a recycled holder may now
                        // show a different row than the captured position.
                        mSelectedPos = holder.getLayoutPosition();
                        mItemClickedListener.ClickedListener(mSelectedPos);
                        // Redrawing every row both checks the new row and unchecks the one checked
                        // before.
                        notifyDataSetChanged();

                    }
                });
            }

            // Both branches are needed because holders are reused; a recycled row could otherwise
            // keep the check it had for another item.
            if (position == mSelectedPos) {
                holder.mCheckBox.setChecked(true);
            } else {
                holder.mCheckBox.setChecked(false);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Before setDatas is called, or after it is called with null, the list shows no rows.
        return mPoiItems == null ? 0 : mPoiItems.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name_poi)
        TextView mTvNamePoi;
        @Bind(R.id.tv_address_poi)
        TextView mTvAddressPoi;
        @Bind(R.id.check_postion)
        CheckBox mCheckBox;
        @Bind(R.id.ll_position)
        LinearLayout mRelativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickedListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void ClickedListener(int position);
    }
}
