/*
 * Shows a list of people, each a map read by its "name" and "icon" keys, followed by one extra add
 * tile at the end. Tapping a person's image removes that entry from the list given to setDatas,
 * animates the removal and posts the shortened list on the default EventBus as a MessageEvent_cc.
 * Tapping the add tile, which is the only tile while the list is null or empty, calls the
 * ImageClickListener with the memberId "null" and the tile's position.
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
import com.caltetec.ruiHuaOA.event.MessageEvent_cc;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CCManAdapter extends RecyclerView.Adapter<CCManAdapter.RecipientViewHolder> {
    /**
     * 点击图片监听
     */
    ImageClickListener mImageClickListener;
    /**
     * The listener receives clicks on the add tile only; clicks on a person are handled inside the
     * adapter.
     */
    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.mImageClickListener = imageClickListener;
    }
    public interface ImageClickListener{
        void ClickListener(String memberId,int position);
    }

    /**
     * Held by reference, so removals made on click change the caller's own list.
     */
    private List<Map<String, String>> mlist;
    private Context mContext;

    public CCManAdapter(Context context) {
        mContext=context;
    }

    /**
     * Replaces the list and redraws every row; a null list shows just the add tile.
     */
    public void setDatas(List<Map<String, String>> list) {
        this.mlist=list;
        notifyDataSetChanged();
    }

    @Override
    public RecipientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_members,parent,false);
        return new RecipientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecipientViewHolder holder, final int position) {
        if (mlist==null){
            holder.mImageView.setImageResource(R.drawable.i_tianjia);
            holder.mTextView.setTextColor(Color.parseColor("#999999"));
            holder.mTextView.setText("添加抄送人");
            holder.iv_you.setVisibility(View.GONE);
        }else {
            // The index one past the last person is the add tile, e.g. with two people, positions
            // 0 and 1 are people and 2 is the tile.
            if (mlist.size()==position){
                holder.mTextView.setText("添加抄送人");
                holder.mImageView.setImageResource(R.drawable.i_tianjia);
                holder.mTextView.setTextColor(Color.parseColor("#999999"));
                holder.iv_you.setVisibility(View.GONE);
            }else if(mlist.size()==0){
                holder.mTextView.setText("添加抄送人");
                holder.mImageView.setImageResource(R.drawable.i_tianjia);
                holder.mTextView.setTextColor(Color.parseColor("#999999"));
                holder.iv_you.setVisibility(View.GONE);
            }else {
                // Person row: dark text, an avatar loaded by Glide with bg_pic_yuan on load error,
                // and the arrow shown.
                holder.mTextView.setTextColor(Color.parseColor("#333333"));
                holder.mTextView.setText(mlist.get(position).get("name"));
                Glide.with(mContext).load(mlist.get(position).get("icon"))
                        .error(R.drawable.bg_pic_yuan).into(holder.mImageView);
                holder.iv_you.setVisibility(View.VISIBLE);
            }
        }
        // The listener is set anew on each bind, since a recycled holder may have shown a
        // different row before.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("llllll", "onClick: "+position+"====");
                // the bound position goes stale once an item above has been removed
                int clickedPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder no longer maps to an item, so the click is dropped.
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mlist==null||mlist.size()<=0){
                    mImageClickListener.ClickListener("null",clickedPosition);
                }else{
                    if (clickedPosition==mlist.size()){
                        mImageClickListener.ClickListener("null",clickedPosition);
                    }else {
                        // The entry is removed before notifyItemRemoved so the count already
                        // reflects it, then subscribers get the list as it now stands.
                        mlist.remove(clickedPosition);
                        notifyItemRemoved(clickedPosition);
                        EventBus.getDefault().post(new MessageEvent_cc(mlist));
                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {

        // One more than the list size for the trailing add tile; a null list still gives one row.
        return mlist==null?1:mlist.size()+1;
    }

    public class RecipientViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mImageView;
        TextView mTextView;
        ImageView iv_you;

        public RecipientViewHolder(View itemView) {
            super(itemView);
            mImageView = (CircleImageView) itemView.findViewById(R.id.iv_member_icon);
            mTextView = (TextView) itemView.findViewById(R.id.tv_members_name);
            iv_you=(ImageView) itemView.findViewById(R.id.iv_arrow);
        }
    }


}
