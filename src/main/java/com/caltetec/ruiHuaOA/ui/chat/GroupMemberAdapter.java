/*
 * Feeds a group's member list into a RecyclerView, one avatar and name per entry. setDatas stores
 * the whole GroupInfoBean2 and redraws, and until it runs the list is empty. Each bind loads the
 * avatar with Glide and, if a MemberClick is set, attaches a tap handler that reports the member
 * id or "add".
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.GroupInfoBean2;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.MembersViewHolder> {
    private GroupInfoBean2 mMemberBean;
    private Context mContext;
    private MemberClick mMemberClick;

    public GroupMemberAdapter(Context context) {
        mContext = context;
    }

    public interface MemberClick {
        void memberClickListener(String id);
    }

    public void setMemberClick(MemberClick memberClick) {
        this.mMemberClick = memberClick;
    }

    @Override
    public MembersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_members, parent, false);
        return new MembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MembersViewHolder holder, int position) {
        // position indexes straight into the users list, relying on getItemCount having read the
        // same list; replacing the bean through setDatas keeps both in step.
        final GroupInfoBean2.Users users = mMemberBean.getBody().getData().getUsers().get(position);
        holder.mTextView.setText(users.getName());

        // A null image URL loads the placeholder directly, and a URL that fails to load falls back
        // to the same placeholder through error().
        if (users.getImageURl() != null) {
            Glide.with(mContext).load(users.getImageURl()).error(R.drawable.i_wulianxiren).into(holder.mImageView);
        } else {
            Glide.with(mContext).load(R.drawable.i_wulianxiren).into(holder.mImageView);
        }
        // The listener is attached during binding, so a callback set after a holder was bound
        // takes effect only when that holder is bound again.
        if (mMemberClick != null) {
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // an entry without a member id is the "add member" item
                    if (users.getMember() == null) {
                        mMemberClick.memberClickListener("add");
                    } else {
                        mMemberClick.memberClickListener(users.getMember());
                    }
                }
            });
        }
    }

    public void setDatas(GroupInfoBean2 groupInfoBean) {
        mMemberBean = groupInfoBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero until setDatas runs, which also keeps onBindViewHolder from reading a null bean.
        return mMemberBean == null ? 0 : mMemberBean.getBody().getData().getUsers().size();
    }

    class MembersViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mImageView;
        TextView mTextView;

        public MembersViewHolder(View itemView) {
            super(itemView);
            mImageView = (CircleImageView) itemView.findViewById(R.id.iv_member_icon);
            mTextView = (TextView) itemView.findViewById(R.id.tv_members_name);
        }
    }
}
