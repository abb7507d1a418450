/*
 * Lists the comments in a CommentBean response, one row per entry in body.data. A row whose second
 * user name is an empty string is drawn as a plain comment. Any other value, null included, shows
 * the reply marker and the second name. A row tap reports the row position through
 * ItemClickListener. The listener must already be set when rows are bound, because a click handler
 * is attached only if one exists. setDatas replaces the bean and redraws all rows.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.CommentBean;

public class Comment_Adapter extends RecyclerView.Adapter<Comment_Adapter.CommentViewHolder> {
    private Context mContext;

    private CommentBean mListBean;

    public Comment_Adapter(Context context) {
        this.mContext = context;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, final int position) {
        // position indexes body.data, and getItemCount keeps it below that list's size.
        final CommentBean.BodyBean.DataBean dataBean = mListBean.getBody().getData().get(position);
        // Example: "" leads to a plain row with tv_huifu gone. "Li" leads to a reply row that
        // shows Li. null takes the else branch, and tv_name2 shows "null" because of the + "".
        if (dataBean.getUserName2() != null && dataBean.getUserName2().length() == 0) {
            holder.tv_time.setText(dataBean.getCreateDate());
            // The + "" turns a null user name into the text "null" rather than passing null to
            // setText.
            holder.tv_name.setText(dataBean.getUserName() + "");
            holder.tv_content.setText(dataBean.getContent());
            holder.tv_huifu.setVisibility(View.GONE);
        } else {
            holder.tv_time.setText(dataBean.getCreateDate());
            holder.tv_name.setText(dataBean.getUserName() + "");
            holder.tv_name2.setText(dataBean.getUserName2() + "");
            holder.tv_content.setText(dataBean.getContent());
            holder.tv_huifu.setVisibility(View.VISIBLE);

        }
        // A click handler is attached only if a listener exists at bind time. Rows bound before
        // setItemClickListener gain one only when they are bound again.
        if (mItemClickListener != null) {
            holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.ClickListener(position);
                }
            });
        }
    }

    public void setDatas(CommentBean ListBean) {
        this.mListBean = ListBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before any bean is set the list shows zero rows. Once one is set, body and data must be
        // non-null for this count.
        return mListBean == null ? 0 : mListBean.getBody().getData().size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_huifu;
        RelativeLayout mRelativeLayout;
        TextView tv_content;
        TextView tv_name;
        TextView tv_time;
        TextView tv_name2;

        public CommentViewHolder(View itemView) {
            super(itemView);

            tv_huifu = itemView.findViewById(R.id.tv_huifu);
            mRelativeLayout = itemView.findViewById(R.id.rl_comment);
            tv_content = itemView.findViewById(R.id.tv_comment_content);
            tv_name = itemView.findViewById(R.id.tv_comment_name);
            tv_time = itemView.findViewById(R.id.tv_comment_time);
            tv_name2 = itemView.findViewById(R.id.tv_comment_name2);
        }
    }

    ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Callback for row taps, given the adapter position at bind time.
     */
    public interface ItemClickListener {
        void ClickListener(int position);
    }
}
