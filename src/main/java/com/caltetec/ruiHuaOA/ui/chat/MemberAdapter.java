/*
 * Shows group members in a RecyclerView list, where each row has a round avatar, a name and a
 * delete icon. setDatas stores the group response and refreshes the list, and rows are read by
 * position from that response's nested body, group and data list. A caller registers a
 * deletememberListener through setListener, and each delete tap passes that row's member value as
 * a string. The listener is read while rows are bound, so it should be set before setDatas
 * triggers binding.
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

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.DeleteViewHolder> {

    private GroupMemberBean mMemberBean;
    private Context mContext;
    public MemberAdapter(Context context){
        mContext = context;
    }
    @Override
    public DeleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_delete_member,parent, false);
        return new DeleteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeleteViewHolder holder, int position) {
        // mMemberBean is non-null here, since getItemCount reports zero rows until setDatas
        // supplies a bean.
        final GroupMemberBean.BodyBean.GroupBean.DataBean dataBean = mMemberBean.getBody().getGroup().getData().get(position);

        // Rows without a type get the placeholder avatar and an empty name, so a recycled view
        // does not keep a previous member's text.
        if (dataBean.getType() != null) {
            if (dataBean.getImageURl() != null) {
                // error() falls back to the same placeholder when the URL fails to load.
                Glide.with(mContext).load(dataBean.getImageURl()).error(R.drawable.i_wulianxiren).into(holder.mCircleImageView);
            } else {
                Glide.with(mContext).load(R.drawable.i_wulianxiren).error(R.drawable.i_wulianxiren).into(holder.mCircleImageView);
            }
            holder.mTextView.setText(dataBean.getName().toString());
        } else {
            Glide.with(mContext).load(R.drawable.i_wulianxiren).error(R.drawable.i_wulianxiren).into(holder.mCircleImageView);
            holder.mTextView.setText("");
        }
                                   // The click handler is attached only if a listener exists at
                                   // bind time, so rows bound before setListener get none until
                                   // they are bound again.
                                   if (mListener != null) {

                       holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               // dataBean is final, so the click captures this row's member and
                               // not the position, which can shift later.
                               mListener.DeleteListener(dataBean.getMember().toString());
                           }
                       });
                   }



    }

    deletememberListener mListener;

    public void setListener(deletememberListener mListener) {
        this.mListener = mListener;

    }

    public interface deletememberListener {
        void DeleteListener(String ID);
    }
    /**
     * Replaces the whole bean and redraws every row, with no per-item change notifications.
     */
    public void setDatas(GroupMemberBean bean){
        this.mMemberBean = bean;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mMemberBean == null ? 0 : mMemberBean.getBody().getGroup().getData().size()-1;
    }
    /**
     * Holds the three child views looked up in item_delete_member, so binding does not repeat
     * findViewById.
     */
    class DeleteViewHolder extends RecyclerView.ViewHolder{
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
