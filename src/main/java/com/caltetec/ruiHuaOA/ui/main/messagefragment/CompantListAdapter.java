/*
 * Fills rows from the data list of a PushCompanyInfoListBean: the company logo via Glide, the
 * company name, the latest content and the date. It uses YiDongAdapter's ViewHolder and its
 * fields. setDatas replaces the bean and refreshes; a null bean, body or data list gives 0 rows.
 * Each bind sets a click on ll_up that starts CompanyDialogActivity with that company's id and
 * name.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.PushCompanyInfoListBean;

/**
 * One row per company with its latest push message; a tap opens that company's messages
 * (CompanyDialogActivity). The row reuses item_yidong.
 */
public class CompantListAdapter extends RecyclerView.Adapter<YiDongAdapter.ViewHolder> {
    private Context mContext;
    private PushCompanyInfoListBean mBean;

    public CompantListAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(PushCompanyInfoListBean bean) {
        mBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public YiDongAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YiDongAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yidong, parent, false));
    }

    @Override
    public void onBindViewHolder(YiDongAdapter.ViewHolder holder, int position) {
        // Final so the click handler keeps this row's company. The chain is non-null here because
        // rows are bound only when getItemCount was positive.
        final PushCompanyInfoListBean.BodyBean.DataBean data = mBean.getBody().getData().get(position);
        // bg_pic is shown if the logo fails to load.
        Glide.with(mContext).load(data.getCompanyLogo()).error(R.drawable.bg_pic).into(holder.mIvCompanyLogo);
        holder.tv_info_title.setText(data.getCompanyName());
        holder.tv_info_detail.setText(data.getContent());
        holder.mTvTime.setText(data.getCreateDate());
        // Only the ll_up part of the row is clickable, not the whole item view.
        holder.ll_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CompanyDialogActivity.class)
                        .putExtra("companyId", data.getCompanyId()).putExtra("companyName", data.getCompanyName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBean == null || mBean.getBody() == null || mBean.getBody().getData() == null ? 0 : mBean.getBody().getData().size();
    }
}
