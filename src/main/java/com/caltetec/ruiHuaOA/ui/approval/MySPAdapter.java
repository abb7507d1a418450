/*
 * Fills a RecyclerView with pending approval entries from a NotDealListBean, one row per element
 * of body.data, each row using the item_myapply layout. The owner calls setDatas to hand over the
 * bean and trigger a full redraw. It may call setItemClickListener first so that bound rows
 * forward taps. onBindViewHolder maps each entry's procDefKey to a type label, an icon and date
 * text, and its status code to a state text and the visibility of the red-point button. Until
 * setDatas runs the bean is null, and the list reports no rows.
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
import com.caltetec.ruiHuaOA.bean.NotDealListBean;

/**
 * 待审批Apater
 */

public class MySPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and as the context for each Glide request.
     */
    private Context mContext;
    /**
     * Null until setDatas runs; getItemCount returns 0 in that case, so onBindViewHolder is never
     * reached without data.
     */
    private NotDealListBean mBean;
    /**
     * Optional, and read at bind time, so rows bound while it is null get no click handler.
     */
    private ApplyItemClickListener mItemClickListener;

    public MySPAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(ApplyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ApplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_myapply, parent, false);
        return new ApplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes body.data directly, matching the count that getItemCount reports.
        final NotDealListBean.BodyBean.DataBean dataBean = mBean.getBody().getData().get(position);
        final ApplyViewHolder applyViewHolder = (ApplyViewHolder) holder;

        // Switching on a String throws NullPointerException when procDefKey is null; a key outside
        // the five cases leaves the row's type, icon, content and time views as they were.
        switch (dataBean.getProcDefKey()) {
            case "leave":
                applyViewHolder.tv_apply_type.setText("请假");
                // substring(0, 10) keeps the first ten characters, so a 19-character timestamp
                // shrinks to its leading 10; a string shorter than ten throws
                // StringIndexOutOfBoundsException.
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0, 10));
                // Content joins the leave type with the trimmed start and end, so type T, start S
                // and end E read as "T S — E".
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
                // Seal entries show no start or end, so the trimmed creation time fills both the
                // content and the time field.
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

        // equals is called on the status itself, so a null status throws. Codes 1, 2 and 6 show
        // the button, while 3, 4 and 5 hide it with INVISIBLE, which still keeps its space in the
        // row.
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
            // The handler sits on the row's outer LinearLayout and captures dataBean, so a tap
            // reports the entry bound at that time.
            applyViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second argument is the label that the switch wrote, such as 请假 for a
                    // leave entry, not the raw procDefKey.
                    mItemClickListener.ItemClickListener(dataBean.getApprovalId(), applyViewHolder.tv_apply_type
                            .getText().toString());
                }
            });
        }
    }

    /**
     * Replaces the whole data set, and notifyDataSetChanged rebinds every visible row; passing
     * null empties the list.
     */
    public void setDatas(NotDealListBean bean) {
        this.mBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A non-null bean must carry a non-null body and data list, since both are dereferenced
        // without checks.
        return mBean == null ? 0 : mBean.getBody().getData().size();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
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
     * Receives the approval id and the displayed type label of the tapped row.
     */
    public interface ApplyItemClickListener {
        void ItemClickListener(String approvalId, String applyType);
    }
}
