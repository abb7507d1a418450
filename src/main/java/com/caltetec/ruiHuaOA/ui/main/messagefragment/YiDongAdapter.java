/*
 * Feeds notice rows from a PushListBean into a RecyclerView. Each row shows the notice's logo, its
 * content as the title, its contents as the detail and its creation date. Taps report the row
 * position and notice id to a single ItemClickListener. setDatas replaces the list as a whole and
 * redraws every row, and until data arrives the item count is zero.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.PushListBean;

public class YiDongAdapter extends RecyclerView.Adapter<YiDongAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The same object passed to setDatas; positions given to the listener index into its data
     * list.
     */
    public PushListBean mPushListBean;
    /**
     * Optional; rows bound while it is null get no click listener, so it should be set before data
     * arrives.
     */
    ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        /**
         * position is the adapter position at bind time, and id is the notice's getId().
         */
        void setClickListener(int position, String id);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public YiDongAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yidong, parent, false);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is final and captured by the click listener, so it stays the index the row was
        // bound at until the row is rebound.
        final PushListBean.BodyBean.DataBean dataBean = mPushListBean.getBody().getData().get(position);
        // With no image the logo view shows the layout's default logo.
        if (dataBean.getImg() != null) {
            // Loads the string form of the img value; if the load fails, bg_pic is shown.
            Glide.with(mContext).load(dataBean.getImg().toString())
                    .error(R.drawable.bg_pic)
                    .into(holder.mIvCompanyLogo);
        } else {
            Glide.with(mContext).load(R.drawable.logo).into(holder.mIvCompanyLogo);
        }
        holder.tv_info_title.setText(dataBean.getContent());
        holder.tv_info_detail.setText(dataBean.getContents());
        holder.mTvTime.setText(dataBean.getCreateDate());
        if (mItemClickListener != null) {
            // A new listener is set on every bind, replacing the one left from the row's previous
            // data.
            holder.ll_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.setClickListener(position,dataBean.getId());
                }
            });
        }
    }

    public void setDatas(PushListBean pushListBean) {
        mPushListBean = pushListBean;
        // Redraws the whole list, with no item-level change notifications.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero until setDatas is called, and afterwards the size of the body's data list.
        return mPushListBean == null ? 0 : mPushListBean.getBody().getData().size();
    }

    /**
     * Holds one row's views, which the generated ViewBinder fills in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_company_logo)
        ImageView mIvCompanyLogo;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_info_title)
        TextView tv_info_title;
        @Bind(R.id.tv_info_detail)
        TextView tv_info_detail;
        @Bind(R.id.ll_up)
        LinearLayout ll_up;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
