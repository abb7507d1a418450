/*
 * Lists the companies the user has already joined, taken from the list inside the
 * HadJoinComanyBean body data. setData replaces the bean and redraws. Each bind fills logo, admin
 * name, company name and member count for its position. When a row listener is set, a tap anywhere
 * on the row reports that position to it.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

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
import com.caltetec.ruiHuaOA.bean.HadJoinComanyBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class Adapter_hadjoin extends RecyclerView.Adapter<Adapter_hadjoin.HadJoin> {

    private Context mContext;
    /**
     * Null until setData; getItemCount then reports zero rows, so onBindViewHolder never runs
     * against a null bean.
     */
    private HadJoinComanyBean mBean;

    public Adapter_hadjoin(Context context){
        this.mContext\u003dcontext;
    }

    /**
     * Optional; rows bound before it is set stay without a click handler until they are bound
     * again.
     */
    private Linlayoutclicklistener mLinlayoutclicklistener;

    public void setLinlayoutclicklistener(Linlayoutclicklistener linlayoutclicklistener) {
        mLinlayoutclicklistener \u003d linlayoutclicklistener;
    }

    @Override
    public HadJoin onCreateViewHolder(ViewGroup parent, int viewType) {
        View view \u003d LayoutInflater.from(mContext).inflate(R.layout.item_hadjoin, parent, false);
        return new HadJoin(view);
    }

    /**
     *   对外提供一个方法，set数据
     * @param comanyBean
     */
    public void setData(HadJoinComanyBean comanyBean) {
        mBean\u003dcomanyBean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final HadJoin holder, final int position) {
        // Shows bg_pic_yuan when the logo fails to load. Each field repeats the
        // getBody().getData().getList() chain, so every link in it must be non-null.
        Glide.with(mContext).load(mBean.getBody().getData().getList().get(position).getCompanyLogo()).error(R.drawable.bg_pic_yuan).into(holder.mCircleImageView);
        // The admin line shows glyName, whereas the apply list shows the master.
        holder.tv_adminname.setText(mBean.getBody().getData().getList().get(position).getGlyName());
        holder.tv_company_name.setText(mBean.getBody().getData().getList().get(position).getCompanyName());
        // A count of 5 shows as 5人.
        holder.tv_num.setText(mBean.getBody().getData().getList().get(position).getCount()+"人");
         if (mLinlayoutclicklistener!\u003dnull){
             // The whole ll_hadjoin row is the tap target, and the position captured at bind time
             // is what gets reported.
             holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     mLinlayoutclicklistener.clicklistener(position);
                 }
             });
         }
    }

    @Override
    public int getItemCount() {
        // Here the data is an object holding the list, so the size comes from getList().
        return mBean\u003d\u003dnull?0:mBean.getBody().getData().getList().size() ;
    }

    class HadJoin extends RecyclerView.ViewHolder{
        LinearLayout mLinearLayout;
        CircleImageView mCircleImageView;
        TextView tv_adminname;
        TextView tv_num;
        ImageView iv_state;
        TextView tv_company_name;

        public HadJoin(View itemView) {
            super(itemView);
            // Each row view is looked up once per inflated row; binds only fill values.
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_hadjoin);
                mCircleImageView=(CircleImageView) itemView.findViewById(R.id.iv_company_logo);
                tv_adminname=(TextView) itemView.findViewById(R.id.tv_admin_name);
                tv_num=(TextView) itemView.findViewById(R.id.tv_num);
                iv_state=(ImageView) itemView.findViewById(R.id.iv_state);
                tv_company_name=(TextView) itemView.findViewById(R.id.tv_company_name);
        }
    }

    public interface Linlayoutclicklistener{
        void clicklistener(int position);
    }
}
