/*
 * Lists who has read a report, from a ReadmanListBean. With no bean set the list is empty. With a
 * bean whose data list is null, one placeholder row shows "暂无人阅读". Otherwise there is one row per
 * reader, with the reader's name and an avatar loaded by Glide, and bg_pic_yuan is shown if the
 * load fails. setData replaces the bean and redraws the list.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.ReadmanListBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class HadReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    public HadReadAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hadread, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always builds this ViewHolder, so the cast holds.
        ViewHolder holder1 = (ViewHolder) holder;
        // These checks mirror getItemCount, so the else branch runs only for the single
        // placeholder row.
        if (mBean != null && mBean.getBody().getData() != null) {
            // The + "" turns a null user name into the text "null", and a null photo into the URL
            // string "null", which then falls back to the error image.
            holder1.mTextView.setText(mBean.getBody().getData().get(position).getUserName() + "");
            Glide.with(mContext).load(mBean.getBody().getData().get(position).getPhoto() + "")
                    .error(R.drawable.bg_pic_yuan).into(holder1.mCircleImageView);
        } else {
            // The placeholder row sets the text and resets the avatar to bg_pic_yuan.
            holder1.mTextView.setText("暂无人阅读");
            Glide.with(mContext).load(R.drawable.bg_pic_yuan).into(holder1.mCircleImageView);
        }
    }

    @Override
    public int getItemCount() {
        // Example: no bean gives 0 rows, null data gives 1 row, and three readers give 3 rows. An
        // empty list gives 0 rows with no placeholder.
        return mBean == null ? 0 : mBean.getBody().getData() == null ? 1 : mBean.getBody().getData().size();
    }

    ReadmanListBean mBean;

    public void setData(ReadmanListBean bean) {
        this.mBean = bean;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mCircleImageView;
        TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mCircleImageView = itemView.findViewById(R.id.iv_reader_icon);
            mTextView = itemView.findViewById(R.id.tv_reader_name);
        }
    }
}
