/*
 * Shows a group's members as rows, each with an avatar, a name and a delete icon, and reports
 * delete taps to a listener. The caller hands over the whole member response through setDatas,
 * which stores it and redraws the list. Both the item count and each bound row read through the
 * body, group and data of that one shared object, so the data list's order is the row order. Until
 * setDatas is called the count is zero and no row is bound. A listener passed to setListener is
 * attached to rows as they are bound, so rows already on screen pick it up only when they are
 * bound again.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.GroupMemberBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.DeleteViewHolder> {
    private Context mContext;
    private GroupMemberBean mMemberBean;
    /**
     * Receives the member value of the row whose delete icon is tapped; while it is null, rows are
     * bound without a click handler.
     */
    deletememberListener mListener;

    public void setListener(deletememberListener listener) {
        mListener = listener;
    }

    public interface deletememberListener {
        void DeleteListener(String id);
    }


    public SearchAdapter(Context context) {
        mContext = context;
    }

    @Override
    public DeleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_delete_member, parent, false);

        return new DeleteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeleteViewHolder holder, int position) {

        // position indexes the same data list that getItemCount measures, so it stays in range as
        // long as the bean is not swapped without a redraw.
        final GroupMemberBean.BodyBean.GroupBean.DataBean dataBean = mMemberBean.getBody().getGroup().getData().get(position);

        // Rows whose type is null get the placeholder avatar and an empty name.
        if (dataBean.getType() != null) {

            // A present URL is loaded with the placeholder avatar as its error fallback, while a
            // null URL loads the placeholder directly.
            if (dataBean.getImageURl() != null) {
                Glide.with(mContext).load(dataBean.getImageURl()).error(R.drawable.i_wulianxiren).into(holder.mCircleImageView);
            } else {
                Glide.with(mContext).load(R.drawable.i_wulianxiren).error(R.drawable.i_wulianxiren).into(holder.mCircleImageView);
            }
            holder.mTextView.setText(dataBean.getName().toString());
        } else {
            Glide.with(mContext).load(R.drawable.i_wulianxiren).error(R.drawable.i_wulianxiren).into(holder.mCircleImageView);
            holder.mTextView.setText("");
        }

        if (mListener != null) {
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured row is final, so each click reports the row it was bound to,
                    // passing its member value as a string id.
                    mListener.DeleteListener(dataBean.getMember().toString());
                }
            });
        }
    }

    public void setDatas(GroupMemberBean bean) {
        // Replaces the bean as a whole and redraws every row instead of computing which rows
        // changed.
        this.mMemberBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mMemberBean == null ? 0 : mMemberBean.getBody().getGroup().getData().size();//GroupMemberBean中取现有数据
    }

    class DeleteViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mCircleImageView;
        TextView mTextView;
        ImageView iv_delete;


        public DeleteViewHolder(View itemView) {
            super(itemView);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.iv_member_icon);
            mTextView = (TextView) itemView.findViewById(R.id.tv_user_name);
        }
    }

}
