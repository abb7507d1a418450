/*
 * Lists groups from a MyCreatedGroupBean as item_group rows, each showing a URL-decoded name and a
 * group image loaded by Glide. setData replaces the bean and refreshes. getItemCount returns zero
 * until the bean, its body and its data list all exist. onBindViewHolder reads the data entry at
 * the row's position. Tapping a row passes that group's id and its stored, undecoded name to the
 * GroupClickListener.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.MyCreatedGroupBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    GroupClickListener mGroupClickListener;
    public void setGroupClickListener(GroupClickListener groupClickListener) {
        mGroupClickListener = groupClickListener;
    }

    public GroupAdapter(Context context) {
        mContext = context;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group, parent, false);
        return new GroupViewHolder(view);
    }
    /**
     * The data source; it stays null until setData runs, and getItemCount treats null as an empty
     * list.
     */
    private MyCreatedGroupBean mMyCreatedGroupBean;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        final MyCreatedGroupBean.BodyBean.DataBean dataBean = mMyCreatedGroupBean.getBody().getData().get(position);
        try {
            // decode turns '+' into a space and %xx sequences into UTF-8 bytes, so "a+b%20c" shows
            // as "a b c". UTF-8 is a standard charset on every Java platform, so the catch branch
            // is not reached in practice.
            groupViewHolder.mTextView.setText(URLDecoder.decode(dataBean.getName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Glide.with(mContext).load(dataBean.getGroupImage()).into(groupViewHolder.mCircleImageView);
        groupViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                                                             @Override
                                                             public void onClick(View view) {
                                                                 // Passes the name as stored, not the decoded text
                                                                 // shown in the row.
                                                                 mGroupClickListener.ItemClickListener(dataBean.getGroupid(),dataBean.getName());
                                                             }
                                                         }
        );
    }

    public void setData(MyCreatedGroupBean bean) {
        mMyCreatedGroupBean = bean;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mMyCreatedGroupBean == null || mMyCreatedGroupBean.getBody() == null || mMyCreatedGroupBean.getBody().getData() == null ? 0 : mMyCreatedGroupBean.getBody().getData().size();
    }

    public interface GroupClickListener {
        void ItemClickListener(String groupid,String name);
    }

    /**
     * Looks up its three views once per inflated row, so binding only has to set their content.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout;
        CircleImageView mCircleImageView;
        TextView mTextView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_group);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.iv_company_group);
            mTextView = (TextView) itemView.findViewById(R.id.tv_company_name_group);
          }
    }
}
