/*
 * Renders each item of the bean's body data as a row with a type label and icon, dates cut to
 * their first ten characters, and a status text from state. A red dot marks unread items: readFlag
 * "1" hides it, "0" shows it, and tapping a row hides it for good by remembering the approval id
 * in mOpenedIds. The click listener receives the approval id and the row's displayed type label.
 * setDatas swaps in a new bean and redraws; with no bean the list is empty.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.ChaoSongWoBean;

public class ChaoSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ChaoSongWoBean mBean;
    /**
     * Approval ids tapped while this adapter lives; never cleared, so the dot stays hidden across
     * rebinds and later setDatas calls.
     */
    private final Set<String> mOpenedIds = new HashSet<>();

    public void setItemClickListener(ApplyItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Rows bound while this is null get no click listener, so it needs setting before data
     * arrives.
     */
    private ApplyItemClickListener mItemClickListener;
    public ChaoSongAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ApplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_myapply, parent, false);
        return new ApplyViewHolder(view);
    }

    public interface ApplyItemClickListener {
        void ItemClickListener(String approvalId,String type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions map straight onto the data list; this adapter adds no header rows.
        final ChaoSongWoBean.BodyBean.DataBean dataBean = mBean.getBody().getData().get(position);
        final ApplyViewHolder applyViewHolder = (ApplyViewHolder) holder;
        // A null type throws in the string switch; types not listed set no text or icon, leaving
        // what the reused view showed.
        switch (dataBean.getType()) {
            case "leave":
                applyViewHolder.tv_apply_type.setText("请假");
                // substring(0, 10) keeps the date part, e.g. "yyyy-MM-dd HH:mm:ss" becomes
                // "yyyy-MM-dd"; a string shorter than ten characters throws.
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0, 10));
                applyViewHolder.tv_apply_state.setText(state(dataBean.getStatus()));
                Glide.with(mContext).load(R.drawable.icon_qingjia).into(applyViewHolder.mImageView);
                // Leave rows also show the leave type before the date range.
                applyViewHolder.tv_content.setText(dataBean.getLeaveType() + " " + dataBean.getStartTime().substring(0, 10) + " — " + dataBean.getEndTime().substring(0, 10));
                break;
            case "goout":
                applyViewHolder.tv_apply_type.setText("外出");
                Glide.with(mContext).load(R.drawable.icon_waichu).into(applyViewHolder.mImageView);
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0, 10));
                applyViewHolder.tv_apply_state.setText(state(dataBean.getStatus()));
                applyViewHolder.tv_content.setText(dataBean.getStartTime().substring(0, 10) + " — " + dataBean.getEndTime().substring(0, 10));
                break;
            case "sealform":
                // Seal rows set the dot here as well; the shared check below then applies to them
                // too.
                if (dataBean.getReadFlag().equals("1")) {
                    applyViewHolder.mButton.setVisibility(View.INVISIBLE);
                } else {
                    applyViewHolder.mButton.setVisibility(View.VISIBLE);
                }
                applyViewHolder.tv_apply_type.setText("用印");
                Glide.with(mContext).load(R.drawable.icon_yongying).into(applyViewHolder.mImageView);
                // Seal rows show the creation date as content, not a start–end range.
                applyViewHolder.tv_content.setText(dataBean.getCreateTime().substring(0, 10));
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0, 10));
                applyViewHolder.tv_apply_state.setText(state(dataBean.getStatus()));
                break;
            case "evection":
                applyViewHolder.tv_apply_type.setText("出差");
                Glide.with(mContext).load(R.drawable.icon_chucai).into(applyViewHolder.mImageView);
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0, 10));
                applyViewHolder.tv_apply_state.setText(state(dataBean.getStatus()));
                applyViewHolder.tv_content.setText(dataBean.getStartTime().substring(0, 10) + " — " + dataBean.getEndTime().substring(0, 10));
                break;
            case "overtime":
                applyViewHolder.tv_apply_type.setText("加班");
                Glide.with(mContext).load(R.drawable.icon_jiaban).into(applyViewHolder.mImageView);
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0, 10));
                applyViewHolder.tv_apply_state.setText(state(dataBean.getStatus()));
                applyViewHolder.tv_content.setText(dataBean.getStartTime().substring(0, 10) + " — " + dataBean.getEndTime().substring(0, 10));
                break;
        }

        // The read flag is applied to every type. "1" or an opened item hides the red dot, "0"
        // shows it otherwise, and any other value leaves it as it was. A null flag throws.
        if (dataBean.getReadFlag().equals("1") || mOpenedIds.contains(dataBean.getApprovalId())) {
            applyViewHolder.mButton.setVisibility(View.INVISIBLE);
        } else if (dataBean.getReadFlag().equals("0")) {
            applyViewHolder.mButton.setVisibility(View.VISIBLE);
        }

        if (mItemClickListener != null) {
            // The listener is replaced on every bind and captures this row's dataBean.
            applyViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The data's readFlag is not changed; the opened id is kept so a rebind
                    // keeps the dot hidden.
                    mOpenedIds.add(dataBean.getApprovalId());
                    // The dot is hidden at once, without waiting for a rebind.
                    applyViewHolder.mButton.setVisibility(View.INVISIBLE);
                    // The type passed is the displayed label, not the raw code: a "leave" row
                    // passes "请假".
                    mItemClickListener.ItemClickListener(dataBean.getApprovalId(),applyViewHolder.tv_apply_type.getText().toString());
                }
            });
        }
    }

    /**
     * Maps status codes "1" to "6" to their labels; any other code gives an empty string, and null
     * throws in the switch.
     */
    public String state(String num) {
        String states = "";
        switch (num) {
            case "1":
                states = "待审批";
                break;
            case "2":
                states = "审批中";
                break;
            case "3":
                states = "审批成功";
                break;
            case "4":
                states = "审批失败";
                break;
            case "5":
                states = "已撤销";
                break;
            case "6":
                states = "催办中";
                break;
        }
        return states;
    }

    /**
     * The bean is kept by reference, so data appended to it later shows on the next redraw.
     */
    public void setDatas(ChaoSongWoBean bean) {
        mBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // No bean means no rows; otherwise the body and data must be non-null.
        return mBean == null ? 0 : mBean.getBody().getData().size();
    }

    class ApplyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout;
        TextView tv_apply_type;
        TextView tv_time;
        TextView tv_content;
        TextView tv_apply_state;
        ImageView mImageView;
        Button mButton;

        /**
         * Looks up each row view once, by id from item_myapply; btn_red_point is the red dot.
         */
        public ApplyViewHolder(View itemView) {
            super(itemView);
            mButton = (Button) itemView.findViewById(R.id.btn_red_point);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_apply_state = (TextView) itemView.findViewById(R.id.tv_apply_state);
            tv_apply_type = (TextView) itemView.findViewById(R.id.tv_apply_type);
            tv_content = (TextView) itemView.findViewById(R.id.tv_apply_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_apply_time);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_apply_type);
        }
    }
}
