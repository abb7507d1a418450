/*
 * Shows company names from a CompanyListBean as single-choice check boxes in a RecyclerView.
 * selectpos holds the chosen row. It is set either by setSelect or by tapping a row, and each bind
 * checks only the row whose position equals it. A tap also passes the row position to the
 * registered ItemListener.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.CompanyListBean;

public class Recy_Company_Adapter extends RecyclerView.Adapter<Recy_Company_Adapter.Company_ViewHolder> {


    /**
     * -1 matches no adapter position, so no box is checked until a row is selected.
     */
    private  int selectpos = -1;

    class Company_ViewHolder extends RecyclerView.ViewHolder {
        CheckBox mCheckBox;
        LinearLayout mLinearLayout;

        public Company_ViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_company);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.check_company_name);

        }
    }


    private Context mContext;
    CompanyListBean mListBean;

    public Recy_Company_Adapter(Context context) {
        mContext = context;
    }

    public interface ItemListener {

        void ItemClickListener(int position);
    }


    ItemListener mItemListener;

    public void setItemListener(ItemListener itemListener) {
        mItemListener = itemListener;
    }


    @Override
    public Company_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company, parent, false);
        Company_ViewHolder viewHolder = new Company_ViewHolder(view);
        return viewHolder;
    }

    /**
     * Redraws every row because the previously checked row is not tracked here. This clears its
     * check and sets the new one.
     */
    public void setSelect(Integer pos){
        selectpos = pos ;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final Company_ViewHolder holder, final int position) {
        // position indexes body.data directly, the same list getItemCount sizes, so it stays in
        // range.
        CompanyListBean.BodyBean.DataBean dataBean = mListBean.getBody().getData().get(position);
        String companyName = dataBean.getCompanyName();
        holder.mCheckBox.setText(companyName);
        // This is set on every bind because holders are recycled. Without it, a reused row would
        // keep another row's check state.
        holder.mCheckBox.setChecked(selectpos==position);
        // The click listener is only attached when a listener is already registered at bind time.
        // Rows bound before setItemListener stay unclickable until they are rebound.
        if (mItemListener != null) {
            holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old row is refreshed before selectpos changes so that it redraws
                    // unchecked. Then the new row redraws checked; if selectpos is 2 and row 5 is
                    // tapped, rows 2 and 5 are rebound.
                    notifyItemChanged(selectpos);
                    selectpos = position ;
                    notifyItemChanged(selectpos);
                    mItemListener.ItemClickListener(position);
                }
            });
        }

    }



    public void setDatas(CompanyListBean listBean) {
        mListBean = listBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null bean gives zero rows, so the adapter can be attached before setDatas is called.
        return mListBean == null ? 0 : mListBean.getBody().getData().size();
    }

}
