/*
 * Shows a row of approvers followed by one trailing cell for adding another. setDatas keeps the
 * caller's list object itself, so removals made here change that list too. Tapping a person
 * removes them, notifies the RecyclerView and posts a MessageEvent_sp with the updated list;
 * tapping the add cell, or any cell when there are no approvers, calls the ImageClickListener with
 * the id "null" so the owner can open a picker.
 */
package com.caltetec.ruiHuaOA.ui.approval;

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
import com.caltetec.ruiHuaOA.event.MessageEvent_sp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SpManAdapter extends RecyclerView.Adapter<SpManAdapter.RecipientViewHolder> {


    private Context mContext;
    /**
     * Null until setDatas is called, which the adapter treats as no approvers.
     */
    private List<Map<String, String>> mlist;
    ImageClickListener mImageClickListener;

    public void setImageClickListener(ImageClickListener imageClickListener) {
        mImageClickListener = imageClickListener;
    }

    public SpManAdapter(Context context) {
        mContext = context;

    }

    /**
     * notifyDataSetChanged rebinds every cell, including the trailing add cell.
     */
    public void setDatas(List<Map<String, String>> datas) {
        this.mlist = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecipientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_members, parent, false);
        return new RecipientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecipientViewHolder holder, final int position) {


        // Each branch sets the text, its color and the arrow visibility because holders are
        // recycled between add cells and person cells.
        if (mlist == null) {
            holder.mImageView.setImageResource(R.drawable.i_tianjia);
            holder.mTextView.setTextColor(Color.parseColor("#999999"));
            holder.mTextView.setText("添加审批人");
            holder.iv_arrow.setVisibility(View.GONE);
        } else if (mlist.size() == position) {

            holder.mTextView.setText("添加审批人");
            holder.mImageView.setImageResource(R.drawable.i_tianjia);
            holder.mTextView.setTextColor(Color.parseColor("#999999"));
            holder.iv_arrow.setVisibility(View.GONE);


        } else if (mlist.size() == 0) {
            holder.mTextView.setText("添加审批人");
            holder.mImageView.setImageResource(R.drawable.i_tianjia);
            holder.iv_arrow.setVisibility(View.GONE);
            holder.mTextView.setTextColor(Color.parseColor("#999999"));

        } else {
            // Person cell: Glide loads the icon URL and falls back to a default round picture on
            // error.
            holder.mTextView.setTextColor(Color.parseColor("#333333"));
            holder.mTextView.setText(mlist.get(position).get("name"));
            holder.iv_arrow.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mlist.get(position).get("icon")).error(R.drawable.bg_pic_yuan).into(holder.mImageView);

        }


        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the live position rather than the one captured at bind time, since
                // removals shift later cells; NO_POSITION means the holder is already being
                // removed.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Log.i("llllll", "onClick: " + position + "====");
                if (mlist != null && mlist.size() > 0) {

                    // With two approvers, positions 0 and 1 remove a person and position 2 is the
                    // add cell.
                    if (position == mlist.size()) {
                        mImageClickListener.ClickListener("null", position);

                    } else {
                        // Removes from the shared list, then notifyItemRemoved updates only that
                        // cell; the event carries the same list object.
                        mlist.remove(position);
                        notifyItemRemoved(position);
                        EventBus.getDefault().post(new MessageEvent_sp(mlist));
                    }


                } else {
                    mImageClickListener.ClickListener("null", position);
                }

            }
        });
    }


    @Override
    public int getItemCount() {

        // One extra cell for adding: a null list gives 1, three approvers give 4.
        return mlist == null ? 1 : mlist.size() + 1;
    }

    public class RecipientViewHolder extends RecyclerView.ViewHolder {


        CircleImageView mImageView;
        TextView mTextView;
        ImageView iv_arrow;

        public RecipientViewHolder(View itemView) {
            super(itemView);
            iv_arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
            mImageView = (CircleImageView) itemView.findViewById(R.id.iv_member_icon);
            mTextView = (TextView) itemView.findViewById(R.id.tv_members_name);

        }
    }

    /**
     * Receives the id "null" for an add tap together with the tapped position.
     */
    public interface ImageClickListener {
        void ClickListener(String id, int position);
    }
}
