/*
 * Lists groups from one raw List whose entries are either MyCreatedGroupBean2.OwnerList or
 * MemberList, each shown in an item_group row with a URL-decoded name and an image loaded by
 * Glide. onBindViewHolder checks the type of the entry at the row's position. It then points the
 * matching typed field at the same data list and reads the row through that field. A tap reports
 * the group id, the raw name and the image URL to GroupClickListener. setData swaps the list and
 * refreshes; a null list counts as empty.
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
import com.caltetec.ruiHuaOA.bean.MyCreatedGroupBean2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class GroupAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    GroupClickListener mGroupClickListener;

    public void setGroupClickListener(GroupClickListener groupClickListener) {
        mGroupClickListener = groupClickListener;
    }


    public GroupAdapter2(Context context) {
        mContext = context;
    }

    /**
     * Both typed fields only point at data; they are assigned during binding and hold no entries
     * of their own.
     */
    private List<MyCreatedGroupBean2.OwnerList> mownerLists;
    private List<MyCreatedGroupBean2.MemberList> memberLists;
    /**
     * Kept as a raw List so one adapter can take either owner or member entries; the element's
     * type decides which branch binds a row.
     */
    private List data;

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        // Only the element at this position is checked; the list is then read as owner entries,
        // with the cast to OwnerList made at each get call.
        if (data.get(position) instanceof MyCreatedGroupBean2.OwnerList) {
            // An unchecked assignment; after it, the field refers to the same list object as data.
            mownerLists = data;
            try {
                groupViewHolder.mTextView.setText(URLDecoder.decode(mownerLists.get(position).getName(), "UTF-8"));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Glide.with(mContext).load(mownerLists.get(position).getGroupImage()).into(groupViewHolder.mCircleImageView);

           groupViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mownerLists is read at tap time, while position is the value captured
                        // when the row was bound.
                        mGroupClickListener.ItemClickListener(mownerLists.get(position).getGroupid(),mownerLists.get(position).getName(), mownerLists.get(position).getGroupImage());
                    }
                }
            );
        } else {
            // Every element that is not an OwnerList lands here and is read as a MemberList.
            memberLists = data;
            try {
                groupViewHolder.mTextView.setText(URLDecoder.decode(memberLists.get(position).getName(), "UTF-8"));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Glide.with(mContext).load(memberLists.get(position).getGroupImage()).into(groupViewHolder.mCircleImageView);
            groupViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View view) {
                                                                     mGroupClickListener.ItemClickListener(memberLists.get(position).getGroupid(), memberLists.get(position).getName(), memberLists.get(position).getGroupImage());
                                                                 }
                                                             }
            );
        }
    }



    /**
     * Stores the caller's list reference as it is, without copying, so the caller's later changes
     * to it appear on the next bind.
     */
    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface GroupClickListener {
        /**
         * groupImage is the same value that is loaded into the row's image view.
         */
        void ItemClickListener(String groupid,String name,String groupImage);
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout;
        CircleImageView mCircleImageView;
        TextView mTextView;
        TextView mTextView2;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_group);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.iv_company_group);
            mTextView = (TextView) itemView.findViewById(R.id.tv_company_name_group);
            mTextView2 = (TextView) itemView.findViewById(R.id.tv_num_group);

        }
    }
}
