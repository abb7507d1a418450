/*
 * Lists the users of a UserByDateBean in a RecyclerView, one row per entry of the bean's data
 * list, each row showing a round photo and a name. setDatas swaps in a new bean and rebinds every
 * row. getItemCount reads the same list that onBindViewHolder indexes, so each position lines up
 * with one entry.
 */
package com.caltetec.ruiHuaOA.ui.manage_calendars;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.UserByDateBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class Adapter_manage_userbydate extends RecyclerView.Adapter<Adapter_manage_userbydate.Adapter_manageViewHolder> {

    private Context mContext;
    private UserByDateBean mDayBean;

    public Adapter_manage_userbydate(Context context) {
        mContext = context;
    }

    @Override
    public Adapter_manage_userbydate.Adapter_manageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user, parent, false);
        Adapter_manage_userbydate.Adapter_manageViewHolder holder = new Adapter_manage_userbydate.Adapter_manageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Adapter_manage_userbydate.Adapter_manageViewHolder holder, int position) {

        // Position maps directly onto the data list; getItemCount keeps it in range.
        UserByDateBean.BodyBean.DataBean dataBean = mDayBean.getBody().getData().get(position);
        // Glide loads the photo asynchronously into the round view, and shows the bg_pic_yuan
        // drawable instead if the load fails.
        Glide.with(mContext).load(dataBean.getPhoto()).error(R.drawable.bg_pic_yuan).into(holder.mCircleImageView);
        holder.mTextView.setText(dataBean.getUserName());

        Log.i("cwl", "onBindViewHolder: --------------------");
    }

    public void setDatas(UserByDateBean bean) {
        mDayBean = bean;
        // Rebinds all rows, because any part of the list may have changed.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Returns 0 until a bean is set or while its data list is null; otherwise one row per
        // entry, so 3 users give 3 rows.
        return mDayBean != null && mDayBean.getBody().getData() != null ? mDayBean.getBody().getData().size() : 0;
    }

    class Adapter_manageViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mCircleImageView;
        TextView mTextView;

        public Adapter_manageViewHolder(View itemView) {
            super(itemView);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.iv_user_icon);
            mTextView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

}
