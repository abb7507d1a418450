/*
 * Adapter that draws one backlog row per entry of its data list and reports taps back to a single
 * OnItemClickListener. onBindViewHolder stores each row's position as the item view's tag and
 * makes the adapter itself the view's click listener. onClick reads that tag back and forwards it
 * to the listener set with setItemClickListener. setUpdate swaps in a new list and redraws every
 * row.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.BacklogListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BacklogListAdopter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Holds the list reference handed in by the constructor or setUpdate, not a copy, so the
     * activity and the adapter read the same rows.
     */
    private List<BacklogListBean.BodyBean.DataBean> mData = new ArrayList<BacklogListBean.BodyBean.DataBean>();
    private Context context;
    private LayoutInflater inflater;


    private OnItemClickListener mItemClickListener;

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is the position stored at bind time; it is cast from Object to int, so it
            // must be set before any click.
            mItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    public BacklogListAdopter(Context context, List<BacklogListBean.BodyBean.DataBean> dataBeanList) {
        this.mData = dataBeanList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setUpdate(List<BacklogListBean.BodyBean.DataBean> items) {//如果需要刷新数据源调用我
        mData = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定布局
        View view = inflater.inflate(R.layout.item_backlog, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // The status text must parse as an integer or this throws. Status 0 (pending) shows the
        // unread marker, and every other value hides it.
        if (Integer.parseInt(mData.get(position).getStatus()) == 0) {//是否为已读
            mHolder.isUnread.setVisibility(View.VISIBLE);
        } else {
            mHolder.isUnread.setVisibility(View.INVISIBLE);
        }
        Glide.with(context).load(mData.get(position).getUserPhoto()).into(mHolder.headImg);//获取头像
        mHolder.name.setText(mData.get(position).getUserName());  //姓名
        mHolder.title.setText(mData.get(position).getTitle());//标题

        // The state label switches on the same status string, matching "0", "1" and "2" exactly.
        switch (mData.get(position).getStatus()) {//待办状态 0:待审批，1:已审批，2:已签收
            case "0":
                mHolder.state.setText("待审批");
                break;
            case "1":
                mHolder.state.setText("已审批");
                break;
            case "2":
                mHolder.state.setText("已签收");
                break;
        }
        mHolder.data.setText(mData.get(position).getCreateDate());//创建时间
        // appAudit 0 shows "查看" (view only); any other value shows "审批" (approve).
        mHolder.button.setText(mData.get(position).getAppAudit() == 0 ? "查看" : "审批");//0:仅查看,1:查看和审批

        // Rebinding a recycled holder overwrites the tag, so a tap always reports the position
        // this holder currently shows.
        mHolder.itemView.setTag(position);
        mHolder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, for example when setUpdate is given null.
        return mData == null ? 0 : mData.size();//传回参数
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView isUnread;//是否已读
        public CircleImageView headImg;//头像
        public TextView name;//姓名
        public TextView title;//标题
        public TextView state;//状态
        public TextView data;//日期
        public Button button;//操作按钮

        public ViewHolder(View view) {
            super(view);
            isUnread = (ImageView) view.findViewById(R.id.item_backlog_redlog);//是否已读
            headImg = (CircleImageView) view.findViewById(R.id.item_backlog_head_img);//头像
            name = (TextView) view.findViewById(R.id.item_backlog_name);//姓名
            title = (TextView) view.findViewById(R.id.item_backlog_type_headline);//标题
            state = (TextView) view.findViewById(R.id.item_backlog_state);//状态
            data = (TextView) view.findViewById(R.id.item_backlog_date);//日期
            button = (Button) view.findViewById(R.id.item_backlog_but);//操作按钮
        }
    }
}
