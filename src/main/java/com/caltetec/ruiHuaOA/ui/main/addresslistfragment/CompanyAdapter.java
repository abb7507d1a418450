/*
 * Shows the companies of a HadJoinComanyBean as item_company_group rows, each with a company name,
 * an office name and a logo loaded by Glide. setData stores the bean and refreshes the list.
 * getItemCount then removes from the bean's own list, in place, every entry whose company id
 * differs from the one saved under "companyid". onBindViewHolder reads rows by position from that
 * trimmed list. Two optional callbacks, DepartmentClick and ZuzhijiaGouClick, receive the row
 * position when the matching area of a row is tapped.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.HadJoinComanyBean;
import com.caltetec.ruiHuaOA.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    HadJoinComanyBean mBean;
    /**
     * Receives taps on mRlMarket; it must be set before rows are bound, because onBindViewHolder
     * attaches the handler only when this is non-null.
     */
    DepartmentClick mDepartmentClick;
    public interface DepartmentClick {
        void  departmentListener(int position);
    }

    public void setZuzhijiaGouClick(ZuzhijiaGouClick zuzhijiaGouClick) {
        mZuzhijiaGouClick = zuzhijiaGouClick;
    }

    ZuzhijiaGouClick mZuzhijiaGouClick;
    public interface ZuzhijiaGouClick {
        void  jiagoulistener(int position);
    }

    public void setDepartmentClick(DepartmentClick departmentClick) {
        mDepartmentClick = departmentClick;
    }

    public CompanyAdapter(Context context) {
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_group, parent, false);
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CompanyViewHolder companyViewHolder = (CompanyViewHolder) holder;

        // Indexes the list after getItemCount has trimmed it, so position counts only the entries
        // that were kept.
        HadJoinComanyBean.BodyBean.DataBean.ListBean item = mBean.getBody().getData().getList().get(position);
        companyViewHolder.mTvCompanyName.setText(item.getCompanyName());
        companyViewHolder.mTvDepartment.setText(item.getOfficeName());
        // Appending "" turns a null logo into the string "null" instead of passing null to Glide;
        // a failed load shows icon_qiye.
        Glide.with(mContext).load(item.getCompanyLogo()+"").error(R.drawable.icon_qiye).into(companyViewHolder.mIvIconCompanyGroup);
        // The handler is attached only when a listener exists, and it reports the position
        // captured at bind time.
        if (mDepartmentClick!=null)
            companyViewHolder.mRlMarket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDepartmentClick.departmentListener(position);
                }
            });
        if (mZuzhijiaGouClick!=null)
            companyViewHolder.mRlZuzhijiagou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mZuzhijiaGouClick.jiagoulistener(position);
                }
            });
    }

    @Override
    public int getItemCount() {
        // keep only the company currently stored in preferences
        if (mBean != null) {
            // Decrementing i after a removal makes the scan check the element that shifted into
            // slot i. Example: ids [A, B, A] with stored id A. At i=1, B is removed and the list
            // becomes [A, A]. i drops to 0, the loop raises it back to 1, and the second A is
            // checked and kept, so the size is 2.
            for (int i=0;i<mBean.getBody().getData().getList().size();i++){
                // SPUtils.get is called once per element; equals is called on the item's id, so a
                // null company id throws here.
                if (!mBean.getBody().getData().getList().get(i).getCompanyId().equals(SPUtils.get(mContext,"companyid",""))){
                    mBean.getBody().getData().getList().remove(i);
                    i--;
                }
           }
        }
        return mBean == null ? 0 : mBean.getBody().getData().getList().size();
    }

    /**
     * Replaces the whole bean; the next getItemCount call removes non-matching companies from this
     * bean's own list.
     */
    public void setData(HadJoinComanyBean bean) {
        mBean = bean;
        notifyDataSetChanged();
    }




    /**
     * The fields are not private so the ViewBinder can assign them; ButterKnife.bind fills all
     * seven from the row view.
     */
    class CompanyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon_company_group)
        CircleImageView mIvIconCompanyGroup;
        @Bind(R.id.tv_company_name)
        TextView mTvCompanyName;
        @Bind(R.id.iv_logo)
        ImageView mIvLogo;
        @Bind(R.id.rl_zuzhijiagou)
        RelativeLayout mRlZuzhijiagou;
        @Bind(R.id.iv_logo2)
        ImageView mIvLogo2;
        @Bind(R.id.tv_department)
        TextView mTvDepartment;
        @Bind(R.id.rl_market)
        RelativeLayout mRlMarket;


        public CompanyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
