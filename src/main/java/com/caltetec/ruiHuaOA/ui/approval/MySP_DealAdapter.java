/*
 * Fills a RecyclerView with handled approval entries from a DealListBean, one row per element of
 * body.data, each row inflated from item_myapply. setDatas stores the bean and redraws the list,
 * and setItemClickListener, if called before binding, lets rows report taps. onBindViewHolder
 * turns procDefKey into a label, an icon and trimmed dates, and turns the status code into a state
 * text plus the visibility of the red-point button. With no bean set, the item count is zero.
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

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.DealListBean;

/**
 * 已处理Apater
 */

public class MySP_DealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the inflater source and as the Glide request context.
     */
    private Context mContext;
    /**
     * Stays null until setDatas; the null check in getItemCount keeps binding from running on a
     * missing bean.
     */
    private DealListBean mBean;
    /**
     * Checked during each bind, so a listener set later only reaches rows bound after it was set.
     */
    private ApplyItemClickListener mItemClickListener;

    public MySP_DealAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(ApplyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ApplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row correct layout params without
        // adding it to the parent here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_myapply, parent, false);
        return new ApplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter position maps one-to-one onto the body.data index.
        final DealListBean.BodyBean.DataBean dataBean = mBean.getBody().getData().get(position);
        final ApplyViewHolder applyViewHolder = (ApplyViewHolder) holder;

        // A null procDefKey makes the String switch throw; an unknown key matches no case and
        // leaves the row's type, icon, content and time views untouched.
        switch (dataBean.getProcDefKey()) {
            case "leave":
                applyViewHolder.tv_apply_type.setText("请假");
                // Only the first ten characters of each time are shown, and a time shorter than
                // ten characters makes substring throw.
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0, 10));
                // Leave rows put the leave type before the range, so type T from S to E shows as
                // "T S — E".
                applyViewHolder.tv_content.setText(dataBean.getLeaveType() + " " +
                        dataBean.getStartTime().substring(0, 10) + " — " +
                        dataBean.getEndTime().substring(0, 10));
                Glide.with(mContext).load(R.drawable.icon_qingjia).into(applyViewHolder.mImageView);
                break;
            case "goout":
                applyViewHolder.tv_apply_type.setText("外出");
                Glide.with(mContext).load(R.drawable.icon_waichu).into(applyViewHolder.mImageView);
                applyViewHolder.tv_content.setText(dataBean.getStartTime().substring(0, 10) + " — "
                        + dataBean.getEndTime().substring(0, 10));
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0, 10));
                break;
            case "sealform":
                applyViewHolder.tv_apply_type.setText("用印");
                Glide.with(mContext).load(R.drawable.icon_yongying).into(applyViewHolder.mImageView);
                // Seal rows have no range, so both the content and the time field show the trimmed
                // creation time.
                applyViewHolder.tv_content.setText(dataBean.getCreateTime().substring(0, 10));
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0, 10));
                break;
            case "evection":
                applyViewHolder.tv_apply_type.setText("出差");
                Glide.with(mContext).load(R.drawable.icon_chucai).into(applyViewHolder.mImageView);
                applyViewHolder.tv_content.setText(dataBean.getStartTime().substring(0, 10) + " — "
                        + dataBean.getEndTime().substring(0, 10));
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0, 10));
                break;
            case "overtime":
                applyViewHolder.tv_apply_type.setText("加班");
                Glide.with(mContext).load(R.drawable.icon_jiaban).into(applyViewHolder.mImageView);
                applyViewHolder.tv_content.setText(dataBean.getStartTime().substring(0, 10) + " — "
                        + dataBean.getEndTime().substring(0, 10));
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0, 10));
                break;
        }

        // A null status makes equals throw. Codes 1, 2 and 6 make the button VISIBLE, and 3, 4 and
        // 5 make it INVISIBLE, which keeps the row layout stable.
        if (dataBean.getStatus().equals("1")) {
            applyViewHolder.tv_apply_state.setText("待审批");
            applyViewHolder.mButton.setVisibility(View.VISIBLE);
        } else if (dataBean.getStatus().equals("2")) {
            applyViewHolder.tv_apply_state.setText("审批中");
            applyViewHolder.mButton.setVisibility(View.VISIBLE);
        } else if (dataBean.getStatus().equals("3")) {
            applyViewHolder.tv_apply_state.setText("审批成功");
            applyViewHolder.mButton.setVisibility(View.INVISIBLE);
        } else if (dataBean.getStatus().equals("4")) {
            applyViewHolder.tv_apply_state.setText("审批失败");
            applyViewHolder.mButton.setVisibility(View.INVISIBLE);
        } else if (dataBean.getStatus().equals("5")) {
            applyViewHolder.tv_apply_state.setText("已撤销");
            applyViewHolder.mButton.setVisibility(View.INVISIBLE);
        } else if (dataBean.getStatus().equals("6")) {
            applyViewHolder.tv_apply_state.setText("催办中");
            applyViewHolder.mButton.setVisibility(View.VISIBLE);
        }
        //item点击事件
        if (mItemClickListener != null) {
            // Each bind installs a fresh handler on the outer LinearLayout that captures this
            // row's dataBean and holder.
            applyViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type passed on is read from tv_apply_type when the tap happens, so it is
                    // the label from the switch, for example 加班 for an overtime entry.
                    mItemClickListener.ItemClickListener(dataBean.getApprovalId(), applyViewHolder.tv_apply_type
                            .getText().toString());
                }
            });
        }
    }

    /**
     * Swaps in the new bean and rebinds all visible rows; null clears the list.
     */
    public void setDatas(DealListBean bean) {
        this.mBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null bean has a body and a data list, since neither is null-checked.
        return mBean == null ? 0 : mBean.getBody().getData().size();
    }

    /**
     * Holds the row's seven child views, found once when the row is inflated.
     */
    class ApplyViewHolder extends RecyclerView.ViewHolder {

        Button mButton;
        LinearLayout mLinearLayout;
        TextView tv_apply_state, tv_apply_type, tv_content, tv_time;
        ImageView mImageView;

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

    /**
     * Called with the approval id and the displayed type label of the tapped row.
     */
    public interface ApplyItemClickListener {
        void ItemClickListener(String approvalId, String applyType);
    }
}
