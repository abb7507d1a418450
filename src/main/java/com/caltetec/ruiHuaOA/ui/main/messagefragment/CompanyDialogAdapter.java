/*
 * Renders a list of push messages from a PushListBean in a RecyclerView, choosing one of four row
 * layouts from each item's type code. getItemViewType turns the type string into a view type from
 * 0 to 5. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts
 * the holder back and fills it from the same item. All three read mPushListBean, which setDatas
 * replaces wholesale before a full refresh. Taps go to an optional DialogItemClickListener with
 * the item's id, its type and a third value that differs per view type.
 */
package com.caltetec.ruiHuaOA.ui.main.messagefragment;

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
import com.caltetec.ruiHuaOA.bean.PushListBean;

import java.util.List;

/**
 * Keeps no copy of the items: every count, type and bind call reads straight from
 * mPushListBean.getBody().getData(), so changes to that list show only after a notify call.
 */
public class CompanyDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Null until setDatas is called; while null, the adapter reports zero items.
     */
    private PushListBean mPushListBean;
    /**
     * Optional and checked only at bind time, so rows bound before it is set get no click handler
     * until they are rebound.
     */
    private DialogItemClickListener mDialogItemClickListener;

    /**
     * ItemClickListener receives the item id, its type code and a third string whose source
     * depends on the view type: state for notices, remarks for comment reminders, procDefKey for
     * approvals, and null for work plans and team requests.
     */
    public interface DialogItemClickListener {
        void ItemClickListener(String id, String type, String type2);
    }

    public void setDialogItemClickListener(DialogItemClickListener dialogItemClickListener) {
        mDialogItemClickListener = dialogItemClickListener;
    }

    public CompanyDialogAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the whole data set and redraws every row; passing null empties the list.
     */
    public void setDatas(PushListBean pushListBean) {
        mPushListBean = pushListBean;
        notifyDataSetChanged();
    }

    /**
     * Maps each view type to a layout: 0 and the fallback use company_dialog with
     * CNoticeViewHolder, 1 uses comment_dialog, 2 and 3 share sp_dialog and SPViewHolder, and 4
     * uses team_dialog. The holder class chosen here must match the cast in onBindViewHolder for
     * the same type, or binding throws ClassCastException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.company_dialog, parent, false);
            holder = new CNoticeViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog, parent, false);
            holder = new CommentViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.sp_dialog, parent, false);
            holder = new SPViewHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(mContext).inflate(R.layout.sp_dialog, parent, false);
            holder = new SPViewHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(mContext).inflate(R.layout.team_dialog, parent, false);
            holder = new TeamViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.company_dialog, parent, false);
            holder = new CNoticeViewHolder(view);
        }
        return holder;
    }

    /**
     * Fills the holder made for this position's view type, reading each field from the item at
     * that position and attaching a fresh click listener that replaces any listener left on a
     * recycled row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Either condition also makes getItemCount report no rows, so this return is a fallback
        // rather than the main guard.
        if (mPushListBean == null || mPushListBean.getBody().getData().size() == 0) return;
        final List<PushListBean.BodyBean.DataBean> data = mPushListBean.getBody().getData();

        // Recomputes the view type from the item's type code; the cast in each case relies on it
        // matching the type the holder was created for.
        switch (getItemViewType(position)) {
            case 0:
                // 公司通知,行政通知
                CNoticeViewHolder cNoticeViewHolder = (CNoticeViewHolder) holder;
                cNoticeViewHolder.tv_title_type.setText(data.get(position).getTitle());
                cNoticeViewHolder.tv_title_content.setText(data.get(position).getContent());
                cNoticeViewHolder.tv_content.setText(data.get(position).getContents());
                cNoticeViewHolder.tv_date.setText(data.get(position).getCreateDate());
                // 判断是否有图片
                if (data.get(position).getImg() != null && data.get(position).getImg().length() != 0) {
                    cNoticeViewHolder.mImageView.setVisibility(View.VISIBLE);
                    // img may hold several comma-separated paths and only the first is loaded,
                    // e.g. "a.jpg,b.jpg" loads "a.jpg", while a string with no comma loads whole.
                    // Glide shows bg_pic until the load completes.
                    String[] filesArr = data.get(position).getImg().split("[,]");
                    Glide.with(mContext).load(filesArr[0])
                            .placeholder(R.drawable.bg_pic)
                            .into(cNoticeViewHolder.mImageView);
                } else {
                    cNoticeViewHolder.mImageView.setVisibility(View.GONE);
                }
                // The bottom line repeats the creation date already shown in tv_date.
                cNoticeViewHolder.tv_bottom.setText(data.get(position).getCreateDate());
                // 设置点击事件
                if (mDialogItemClickListener != null) {
                    cNoticeViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The third argument is getState() turned into a string by
                            // concatenation with an empty string.
                            mDialogItemClickListener.ItemClickListener(data.get(position).getId(),
                                    data.get(position).getType(), data.get(position).getState() + "");
                        }
                    });
                }
                break;
            case 1:
                // 点评提醒
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                commentViewHolder.tv_date.setText(data.get(position).getCreateDate());
                commentViewHolder.tv_title_type.setText(data.get(position).getTitle());
                commentViewHolder.tv_title_content.setText(data.get(position).getContent());
                commentViewHolder.tv_content.setText(data.get(position).getContents());
                // 设置点击事件
                if (mDialogItemClickListener != null) {
                    commentViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Here the third argument is the remarks value concatenated with an
                            // empty string, so a null remarks arrives as the text "null".
                            mDialogItemClickListener.ItemClickListener(data.get(position).getId(),
                                    data.get(position).getType(), data.get(position).getRemarks() + "");
                        }
                    });
                }
                break;
            case 2:
                // 审批提醒
                SPViewHolder spViewHolder = (SPViewHolder) holder;
                spViewHolder.tv_title_type.setText(data.get(position).getTitle());
                spViewHolder.tv_title_content.setText(data.get(position).getContent());
                spViewHolder.tv_content.setText(data.get(position).getContents());
                spViewHolder.tv_date.setText(data.get(position).getCreateDate());
                // Remarks is nullable and calling toString on null would throw, so a null value
                // clears the bottom text instead, which also wipes text left on a recycled row.
                if (data.get(position).getRemarks() != null) {
                    spViewHolder.tv_bottom.setText(data.get(position).getRemarks().toString());
                } else {
                    spViewHolder.tv_bottom.setText("");
                }
                if (data.get(position).getType().equals("2002")) {
                    spViewHolder.mImageView.setImageResource(R.drawable.i_qunzushenqing);
                    spViewHolder.tv_title_type.setBackgroundResource(R.drawable.bule2_bg);
                }
                if (mDialogItemClickListener != null) {
                    spViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Approval rows pass the item's procDefKey as the third argument.
                            mDialogItemClickListener.ItemClickListener(data.get(position).getId(),
                                    data.get(position).getType(), data.get(position).getProcDefKey());
                        }
                    });
                }
                break;
            case 3:
                // 工作计划
                SPViewHolder dateViewHolder = (SPViewHolder) holder;
                dateViewHolder.tv_title_type.setText(data.get(position).getTitle());
                dateViewHolder.tv_title_content.setText(data.get(position).getContent());
                dateViewHolder.tv_content.setText(data.get(position).getContents());
                dateViewHolder.tv_date.setText(data.get(position).getCreateDate());
                if (data.get(position).getRemarks() != null) {
                    dateViewHolder.tv_bottom.setText(data.get(position).getRemarks().toString());
                } else {
                    dateViewHolder.tv_bottom.setText("");
                }
                // 设置点击事件
                if (mDialogItemClickListener != null) {
                    dateViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Work-plan rows send null as the third value; team-request rows below
                            // do the same.
                            mDialogItemClickListener.ItemClickListener(data.get(position).getId(),
                                    data.get(position).getType(), null);
                        }
                    });
                }
                break;
            case 4:
                // 班组申请
                TeamViewHolder teamViewHolder = (TeamViewHolder) holder;
                teamViewHolder.tv_title_type.setText(data.get(position).getTitle());
                teamViewHolder.tv_title_content.setText(data.get(position).getContent());
                teamViewHolder.tv_content.setText(data.get(position).getContents());
                teamViewHolder.tv_date.setText(data.get(position).getCreateDate());
                // 设置点击事件
                if (mDialogItemClickListener != null) {
                    teamViewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialogItemClickListener.ItemClickListener(data.get(position).getId(),
                                    data.get(position).getType(), null);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Maps each item's type code to a view type by exact string comparison: 2001, 1001 and 1002
     * give 0; 3001 to 3003 give 1; 4001 to 4004 give 2; 5001 gives 3; 2002 gives 4; anything else
     * gives 5. For example, an item with type "4003" is drawn with sp_dialog and bound by case 2.
     * A null type code throws NullPointerException at the first equals call.
     */
    @Override
    public int getItemViewType(int position) {
        // With no bean this returns the fallback type; getItemCount is zero then, so no position
        // should be requested.
        if (mPushListBean == null) return 5;
        PushListBean.BodyBean.DataBean dataBean = mPushListBean.getBody().getData().get(position);
        if (dataBean.getType().equals("2001") || dataBean.getType().equals("1001") || dataBean.getType().equals("1002")) {
            // 公司通知, 行政通知
            return 0;
        } else if (dataBean.getType().equals("3001")) {
            // 点评提醒
            return 1;
        } else if (dataBean.getType().equals("3002")) {
            // 日报提醒
            return 1;
        } else if (dataBean.getType().equals("3003")) {
            // 周计划提醒
            return 1;
        } else if (dataBean.getType().equals("4001")) {
            // 出勤审批
            return 2;
        } else if (dataBean.getType().equals("4002")) {
            // 人事审批
            return 2;
        } else if (dataBean.getType().equals("4003")) {
            //财务审批
            return 2;
        } else if (dataBean.getType().equals("4004")) {
            // 工作审批
            return 2;
        } else if (dataBean.getType().equals("5001")) {
            // 工作计划
            return 3;
        } else if (dataBean.getType().equals("2002")) {
            //班组申请
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Row count is the size of the bean's data list, or zero before setDatas is called or after it
     * is given null.
     */
    @Override
    public int getItemCount() {
        return mPushListBean == null ? 0 : mPushListBean.getBody().getData().size();
    }

    // 公司通知，行政通知
    class CNoticeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout;
        TextView tv_title_type;
        TextView tv_title_content;
        TextView tv_content;
        TextView tv_bottom;
        ImageView mImageView;
        TextView tv_date;

        /**
         * Looks up the notice row's views by id in company_dialog; iv_image is the optional
         * picture and tv_time is the date.
         */
        public CNoticeViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_dialog);
            tv_title_type = (TextView) itemView.findViewById(R.id.tv_title_type);
            tv_title_content = (TextView) itemView.findViewById(R.id.tv_title_content);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_bottom = (TextView) itemView.findViewById(R.id.tv_bottom);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_date = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    // 点评提醒,日报提醒,周计划提醒
    class CommentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout;
        TextView tv_title_type;
        TextView tv_title_content;
        TextView tv_content;
        TextView tv_date;

        /**
         * Looks up the comment row's views, which include no picture and no bottom line.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_dialog);
            tv_title_type = (TextView) itemView.findViewById(R.id.tv_title_type);
            tv_title_content = (TextView) itemView.findViewById(R.id.tv_title_content);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    // 审批提醒
    class SPViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        LinearLayout mLinearLayout;
        TextView tv_title_type;
        TextView tv_title_content;
        TextView tv_content;
        TextView tv_bottom;
        TextView tv_date;

        /**
         * Shared by approval and work-plan rows; iv_sp_logo is the row's icon view.
         */
        public SPViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_sp_logo);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_dialog);
            tv_title_type = (TextView) itemView.findViewById(R.id.tv_title_type);
            tv_title_content = (TextView) itemView.findViewById(R.id.tv_title_content);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_bottom = (TextView) itemView.findViewById(R.id.tv_bottom);
            tv_date = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    // 班组申请
    class TeamViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        LinearLayout mLinearLayout;
        TextView tv_title_type;
        TextView tv_title_content;
        TextView tv_content;
        TextView tv_bottom;
        TextView tv_date;

        /**
         * Looks up the team-request row's container and text views in team_dialog.
         */
        public TeamViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_dialog);
            tv_title_type = (TextView) itemView.findViewById(R.id.tv_title_type);
            tv_title_content = (TextView) itemView.findViewById(R.id.tv_title_content);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_bottom = (TextView) itemView.findViewById(R.id.tv_bottom);
            tv_date = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

}
