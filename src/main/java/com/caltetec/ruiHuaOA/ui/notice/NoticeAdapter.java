/*
 * Binds notices from a NoticeBean's body.data into item_notice rows. Each row shows the title, the
 * creation date, the poster's name and an unread dot. setDatas replaces the bean as a whole. A row
 * click goes to itemclickedlistener with the row's adapter position, which the host uses to index
 * the same bean.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.NoticeBean;

/**
 * 公告列表 Adapter: one row per entry of body.data, with a red dot while readFlag is "0".
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    private Context mContext;
    private NoticeBean mBean;
    private itemclickedlistener mItemclickedlistener;

    public NoticeAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(NoticeBean bean) {
        mBean = bean;
        notifyDataSetChanged();
    }

    public void setItemclickedlistener(itemclickedlistener listener) {
        mItemclickedlistener = listener;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(final NoticeViewHolder holder, int position) {
        NoticeBean.BodyBean.DataBean dataBean = mBean.getBody().getData().get(position);
        holder.tv_title.setText(dataBean.getTitle());
        holder.tv_date.setText(dataBean.getCreateDate());
        holder.tv_user.setText("发布人：" + dataBean.getUserName());
        // readFlag is compared as a string, so only "0" shows the dot and any other value, or
        // null, hides it. INVISIBLE keeps the dot's space, so titles line up across rows.
        holder.tv_red_point.setVisibility("0".equals(dataBean.getReadFlag()) ? View.VISIBLE : View.INVISIBLE);
        holder.ll_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemclickedlistener != null) {
                    // The dot is hidden on the row right away, before the listener runs, and only
                    // when a listener is set. The bean is not changed, so a later rebind shows
                    // whatever readFlag the data then holds.
                    holder.tv_red_point.setVisibility(View.INVISIBLE);
                    mItemclickedlistener.ItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null bean, body or data list all count as zero rows, so onBindViewHolder is never
        // reached before data arrives.
        return mBean == null || mBean.getBody() == null || mBean.getBody().getData() == null ? 0 : mBean.getBody().getData().size();
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_notice;
        TextView tv_title, tv_date, tv_user, tv_red_point;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            ll_notice = (LinearLayout) itemView.findViewById(R.id.ll_notice);
            tv_title = (TextView) itemView.findViewById(R.id.tv_notice_title);
            tv_date = (TextView) itemView.findViewById(R.id.tv_notice_date);
            tv_user = (TextView) itemView.findViewById(R.id.tv_notice_user);
            tv_red_point = (TextView) itemView.findViewById(R.id.tv_red_point);
        }
    }

    public interface itemclickedlistener {
        void ItemClick(int pos);
    }
}
