/*
 * Shows company search results from a SearchCompanyBean, one row per entry in the body's data
 * list. setDatas replaces the bean and redraws. Each bind sets the company name, logo and member
 * count, and attaches the apply button to the listener when one is set. The listener receives only
 * the row position, so its receiver has to map that back to an entry of the same results.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.SearchCompanyBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class Adapter_search_result extends RecyclerView.Adapter<Adapter_search_result.SearchViewHolder> {
    private Context mContext;
    /**
     * Null until setDatas, which keeps the row count at zero until then.
     */
    private SearchCompanyBean mCompanyBean;
    /**
     * Optional; only rows bound while it is set get an apply click handler.
     */
    private ApplyListener mApplyListener;

    public void setApplyListener(ApplyListener applyListener) {
        mApplyListener \u003d applyListener;
    }


    public Adapter_search_result(Context context) {
        this.mContext \u003d context;
    }


    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view \u003d LayoutInflater.from(mContext).inflate(R.layout.item_search_result, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, final int position) {
        // Read once per bind; only positions below getItemCount arrive, so the bean is non-null
        // here.
        final SearchCompanyBean.BodyBean.DataBean dataBean\u003d mCompanyBean.getBody().getData().get(position);
        holder.tv_company_name.setText(dataBean.getCompanyName());
        // Only non-null logos are loaded. For a null logo the recycled image view is cleared.
        if (dataBean.getCompanyLogo()!\u003dnull){
            // toString turns the logo value into the String form that is handed to Glide.
            Glide.with(mContext).load(dataBean.getCompanyLogo().toString()).into(holder.mCircleImageView);
        } else {
            // The String cast picks one load overload, since a bare null would match several of
            // them.
            Glide.with(mContext).load((String) null).into(holder.mCircleImageView);
        }
        // A count of 30 shows as 30人.
        holder.tv_num.setText(dataBean.getCount()+"人");
        // Registered on each bind, so a listener set later only reaches rows bound after that.
        if (mApplyListener!\u003dnull){
            holder.tv_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes only the position captured at bind time, not the company entry
                    // itself.
                    mApplyListener.ApplyClickListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts entries in the body's data list, which must be non-null once a bean is set.
        return mCompanyBean \u003d\u003d null ? 0 : mCompanyBean.getBody().getData().size();
    }

    public void setDatas(SearchCompanyBean bean) {
        // Replaces the whole result set; every row is redrawn, with no comparison to the previous
        // results.
        mCompanyBean \u003d bean;
        notifyDataSetChanged();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mCircleImageView;
        TextView tv_adminname;
        TextView tv_num;
        ImageView iv_state;
        TextView tv_company_name;
        TextView tv_apply;

        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Each view field is filled by findViewById once per inflated row.
            mCircleImageView \u003d (CircleImageView) itemView.findViewById(R.id.iv_company_logo);
            tv_adminname \u003d (TextView) itemView.findViewById(R.id.tv_admin_name);
            tv_num \u003d (TextView) itemView.findViewById(R.id.tv_num);
            iv_state \u003d (ImageView) itemView.findViewById(R.id.iv_state);
            tv_company_name \u003d (TextView) itemView.findViewById(R.id.tv_company_name);
            // tv_apply is the button that onBindViewHolder wires to the apply listener.
            tv_apply \u003d (TextView) itemView.findViewById(R.id.tv_apply);
        }
    }

    public interface ApplyListener {
        void ApplyClickListener(int position);
    }
}
