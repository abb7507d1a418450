/*
 * Shows a list of chosen groups, each a map with "name" and "icon" keys, followed by one trailing
 * add row. getItemCount is the list size plus one, and the row whose position equals the list size
 * shows the add label in grey. Tapping the add row's image, or any image while the list is null or
 * empty, passes "null" and the position to ImageClickListener. Tapping a group's image removes
 * that group from the list in place. It then posts a Message_jieshouQun event on the default
 * EventBus.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.event.Message_jieshouQun;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QunAdapter extends RecyclerView.Adapter<QunAdapter.RecipientViewHolder> {
    /**
     * Stored by reference by setDatas. Removals on tap change the caller's list as well.
     */
    private List<Map<String, String>> mlist;
    private Context mContext;

    public void setImageClickListener(ImageClickListener imageClickListener) {
        mImageClickListener = imageClickListener;
    }

    /**
     * Called without a null check whenever the add row is tapped. It must therefore be set before
     * the list is shown.
     */
    ImageClickListener mImageClickListener;

    public QunAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<Map<String, String>> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public RecipientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_members, parent, false);
        RecipientViewHolder RecipientViewHolder = new RecipientViewHolder(view);
        return RecipientViewHolder;
    }


    /**
     * With two groups, rows 0 and 1 show groups in dark text with the arrow, and row 2 is the add
     * row. A null list yields only the add row at position 0.
     */
    @Override
    public void onBindViewHolder(final RecipientViewHolder holder, final int position) {
        if (mlist == null) {
            holder.mImageView.setImageResource(R.drawable.i_tianjia);
            holder.mTextView.setTextColor(Color.parseColor("#999999"));
            holder.mTextView.setText("添加群");
            holder.iv_arrow.setVisibility(View.GONE);
        } else if (mlist.size() == position) {

            holder.mTextView.setText("添加群");
            holder.mImageView.setImageResource(R.drawable.i_tianjia);
            holder.mTextView.setTextColor(Color.parseColor("#999999"));
            holder.iv_arrow.setVisibility(View.GONE);

        } else {
            holder.mTextView.setTextColor(Color.parseColor("#333333"));
            holder.mTextView.setText(mlist.get(position).get("name"));
            holder.iv_arrow.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mlist.get(position).get("icon")).error(R.drawable.bg_pic_yuan).into(holder.mImageView);
        }
        // A new handler replaces the old one on every bind. For that reason it reads the live
        // position instead of the bound one.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the bound position goes stale once items are removed
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Log.i("llllll", "onClick: " + currentPosition + "====");
                if (mlist != null && mlist.size() > 0) {
                    if (currentPosition == mlist.size()) {
                        mImageClickListener.ClickListener("null", currentPosition);
                    } else {
                        // notifyItemRemoved animates only the row that was removed. The rows below
                        // it shift up and report their new positions the next time they are
                        // tapped.
                        mlist.remove(currentPosition);
                        notifyItemRemoved(currentPosition);
                        // The event carries empty strings. Subscribers learn only that the group
                        // list changed, not which group was removed.
                        EventBus.getDefault().post(new Message_jieshouQun("", ""));
                    }
                } else {
                    mImageClickListener.ClickListener("null", currentPosition);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The extra row is the trailing add entry, which also appears when the list is null.
        return mlist == null ? 1 : (mlist.size() + 1);
    }

    public class RecipientViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_arrow;
        CircleImageView mImageView;
        TextView mTextView;

        public RecipientViewHolder(View itemView) {
            super(itemView);
            iv_arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
            mImageView = (CircleImageView) itemView.findViewById(R.id.iv_member_icon);
            mTextView = (TextView) itemView.findViewById(R.id.tv_members_name);
        }
    }

    public interface ImageClickListener {
        void ClickListener(String hxusername, int position);
    }

}
