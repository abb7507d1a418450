/*
 * Lists the user's join requests to companies, one row per entry in the ApplyHistory response's
 * data list. setData swaps in a whole response and redraws. Each bind fills logo, company name,
 * master and member count, picks the review icon and button label from the status string, and
 * wires the button to the optional remind listener. The listener receives the company id, glyName,
 * the button's current label and the row position, so the label, not the raw status, tells which
 * action the row offered.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Adapter_apply extends RecyclerView.Adapter<Adapter_apply.ApplyHistory> {

    private Context mContext;
    /**
     * Holds the full response; it is null until setData, and while it is null getItemCount reports
     * no rows.
     */
    private com.caltetec.ruiHuaOA.bean.ApplyHistory mBean;

    public Adapter_apply(Context context) {
        mContext = context;
    }

    /**
     * Optional; rows bound while it is null get no click handler on the button.
     */
    private remindListener mRemindListener;

    public void setRemindListener(remindListener mRemindListener) {
        this.mRemindListener = mRemindListener;
    }

    @Override
    public Adapter_apply.ApplyHistory onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_apply, parent, false);
        return new ApplyHistory(view);
    }

    @Override
    public void onBindViewHolder(final Adapter_apply.ApplyHistory holder, final int position) {
        // Only positions below getItemCount reach this line, so mBean is non-null here; its body
        // and data list must also be non-null.
        final com.caltetec.ruiHuaOA.bean.ApplyHistory.BodyBean.DataBean dataBean = mBean.getBody().getData().get(position);
        Glide.with(mContext).load(dataBean.getCompanyLogo()).into(holder.mCircleImageView);
        holder.tv_company_name.setText(dataBean.getCompanyName());
        holder.tv_adminname.setText(dataBean.getMaster());
        // A count of 12 shows as 12人.
        holder.tv_num.setText(dataBean.getCount()+"人");
        // Status codes: "1", "2" and "6" show the in-review icon with "提醒一下". "3" hides the
        // button, "4" shows the failed icon with "再次申请". Any other value, including null, leaves
        // the icon and text as the recycled holder last had them.
        holder.tv_remind.setVisibility(View.VISIBLE);
        if (dataBean.getStatus() !=null &&dataBean.getStatus().equals("1")){  //待审核
            holder.iv_shenhe.setImageResource(R.drawable.i_3shenhezhong);
            holder.tv_remind.setText("提醒一下");
        }else if (dataBean.getStatus() !=null &&dataBean.getStatus().equals("2")){  //待审核
            holder.iv_shenhe.setImageResource(R.drawable.i_3shenhezhong);
            holder.tv_remind.setText("提醒一下");
        }else if (dataBean.getStatus() !=null &&dataBean.getStatus().equals("3")){  //已通过
            holder.iv_shenhe.setImageResource(R.drawable.i_3shenhezhong);
            // INVISIBLE keeps the button's space in the row; the VISIBLE reset before the status
            // chain undoes it when the holder is reused for another status.
            holder.tv_remind.setVisibility(View.INVISIBLE);
        }else if (dataBean.getStatus() !=null &&dataBean.getStatus().equals("4")){  //已拒绝
            holder.iv_shenhe.setImageResource(R.drawable.i_3shenheshibai);
            holder.tv_remind.setText("再次申请");
        }else if (dataBean.getStatus() !=null &&dataBean.getStatus().equals("6")){ //已提醒
            holder.iv_shenhe.setImageResource(R.drawable.i_3shenhezhong);
            holder.tv_remind.setText("提醒一下");
        }
        // Registered on each bind so the click uses this row's dataBean and position; a listener
        // set after binding only takes effect once rows are bound again.
        if (mRemindListener!=null){
            holder.tv_remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status argument is the label text, so a status 4 row reports 再次申请 and
                    // rows with status 1, 2 or 6 report 提醒一下.
                    mRemindListener.remind(dataBean.getCompanyId(),dataBean.getGlyName(),holder.tv_remind.getText().toString(),position);
                }
            });
        }
    }

    public interface remindListener{

        void remind(String compaynId,String glyName,String status,int position);

    }

    /**
     *   对外提供一个方法，set数据
     * @param comanyBean
     */
    public void setData(com.caltetec.ruiHuaOA.bean.ApplyHistory comanyBean) {
        // Replaces the reference and redraws every row; no comparison with the old data is made.
        mBean=comanyBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts entries in the body's data list, which must be non-null once a bean is set.
        return mBean==null?0:mBean.getBody().getData().size();
    }
    /**
     * Looks up each row view once when the row is inflated, so each bind only sets values.
     */
    class ApplyHistory extends RecyclerView.ViewHolder{

         CircleImageView mCircleImageView;
         TextView tv_adminname;
         TextView tv_num;
         ImageView iv_state;
         TextView tv_company_name;
         CircleImageView iv_shenhe;
         TextView tv_remind;
        public ApplyHistory(View itemView) {
            super(itemView);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.iv_company_logo);
            tv_adminname = (TextView) itemView.findViewById(R.id.tv_admin_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            iv_shenhe = (CircleImageView) itemView.findViewById(R.id.iv_shenhe);
            tv_remind = (TextView) itemView.findViewById(R.id.tv_remind);
        }
    }
}
