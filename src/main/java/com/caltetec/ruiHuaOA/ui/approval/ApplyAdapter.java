/*
 * Feeds a RecyclerView with the user's own applications from one MyApplyBean. setDatas stores the
 * bean and redraws, while getItemCount and onBindViewHolder both read the list at
 * mBean.getBody().getData(), so the count and the bound rows come from the same object. Each row's
 * type key picks its label, icon and summary text, and its status code picks a status label. A
 * click reports the row's approval id and its shown type label to the registered
 * ApplyItemClickListener.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.MyApplyBean;

/**
 * 我的申请  Adapter
 */

public class ApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Null until setDatas is called; getItemCount treats null as an empty list.
     */
    private MyApplyBean mBean;
    /**
     * Read at bind time, so it must be set before rows are bound for those rows to respond to
     * clicks.
     */
    private ApplyItemClickListener mItemClickListener;

    public ApplyAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(ApplyItemClickListener itemClickListener){
        mItemClickListener=itemClickListener;
    }
    @Override
    public ApplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_myapply, parent, false);
        return new ApplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only runs when getItemCount is above zero, so mBean is non-null here, and the position
        // indexes straight into the bean's data list.
        final MyApplyBean.BodyBean.DataBean dataBean = mBean.getBody().getData().get(position);
        final ApplyAdapter.ApplyViewHolder applyViewHolder = (ApplyViewHolder) holder;

        // Each date text keeps the first ten characters via substring(0,10), so every time string
        // read in a branch needs at least ten characters or substring throws. The sealform branch
        // shows its creation time as content because it reads no start or end time. A type key
        // outside the five cases sets nothing, so a reused holder keeps its earlier label, icon
        // and texts.
        switch (dataBean.getType()) {
            case "leave":
                applyViewHolder.tv_apply_type.setText("请假");
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0,10));
                applyViewHolder.tv_content.setText(dataBean.getLeaveType()+" "+dataBean.getStartTime().substring(0,10)+" — "+dataBean.getEndTime().substring(0,10));
                Glide.with(mContext).load(R.drawable.icon_qingjia).into(applyViewHolder.mImageView);
                break;
            case "goout":
                applyViewHolder.tv_apply_type.setText("外出");
                Glide.with(mContext).load(R.drawable.icon_waichu).into(applyViewHolder.mImageView);
                applyViewHolder.tv_content.setText(dataBean.getStartTime().substring(0,10)+" — "+dataBean.getEndTime().substring(0,10));
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0,10));
                break;
            case "sealform":
                applyViewHolder.tv_apply_type.setText("用印");
                Glide.with(mContext).load(R.drawable.icon_yongying).into(applyViewHolder.mImageView);
                applyViewHolder.tv_content.setText(dataBean.getCreateTime().substring(0,10));
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0,10));
                break;
            case "evection":
                applyViewHolder.tv_apply_type.setText("出差");
                Glide.with(mContext).load(R.drawable.icon_chucai).into(applyViewHolder.mImageView);
                applyViewHolder.tv_content.setText(dataBean.getStartTime().substring(0,10)+" — "+dataBean.getEndTime().substring(0,10));
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0,10));
                break;
            case "overtime":
                applyViewHolder.tv_apply_type.setText("加班");
                Glide.with(mContext).load(R.drawable.icon_jiaban).into(applyViewHolder.mImageView);
                applyViewHolder.tv_content.setText(dataBean.getStartTime().substring(0,10)+" — "+dataBean.getEndTime().substring(0,10));
                applyViewHolder.tv_time.setText(dataBean.getCreateTime().substring(0,10));
                break;
            default:
                break;
        }

        // Codes "1" to "6" each map to one status label; any other code leaves the text from the
        // holder's previous row, and a null status throws.
        if (dataBean.getStatus().equals("1")){
            applyViewHolder.tv_apply_state.setText("待审批");
        }else if (dataBean.getStatus().equals("2")){
            applyViewHolder.tv_apply_state.setText("审批中");
        }else if (dataBean.getStatus().equals("3")){
            applyViewHolder.tv_apply_state.setText("审批成功");
        }else if (dataBean.getStatus().equals("4")){
            applyViewHolder.tv_apply_state.setText("审批失败");
        }else if (dataBean.getStatus().equals("5")){
            applyViewHolder.tv_apply_state.setText("已撤销");
        }else if (dataBean.getStatus().equals("6")){
            applyViewHolder.tv_apply_state.setText("催办中");
        }
        // A new listener is set on every bind so that the captured dataBean matches the current
        // row.
        if (mItemClickListener != null){
            applyViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type name passed on is the label text the switch wrote into
                    // tv_apply_type, not the raw type key.
                    mItemClickListener.ItemClickListener(dataBean.getApprovalId(),applyViewHolder.tv_apply_type.getText().toString());
                }
            });
        }
    }


    /**
     * Replaces the whole list and redraws every row; the bean needs a non-null body and data list,
     * since getItemCount dereferences both.
     */
    public void setDatas(MyApplyBean bean) {
        mBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mBean == null ? 0 : mBean.getBody().getData().size();
    }

    class ApplyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout;
        TextView tv_apply_state;
        TextView tv_apply_type;
        TextView tv_content;
        TextView tv_time;
        ImageView mImageView;

        public ApplyViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_apply_state = (TextView) itemView.findViewById(R.id.tv_apply_state);
            tv_apply_type = (TextView) itemView.findViewById(R.id.tv_apply_type);
            tv_content= (TextView) itemView.findViewById(R.id.tv_apply_content);
            tv_time= (TextView) itemView.findViewById(R.id.tv_apply_time);
            mImageView=(ImageView)itemView.findViewById(R.id.iv_apply_type);
        }
    }
    public interface  ApplyItemClickListener{

        /**
         * Receives the clicked row's approval id and its displayed type label.
         */
        void ItemClickListener(String approvalId,String typeName);
    }
}
