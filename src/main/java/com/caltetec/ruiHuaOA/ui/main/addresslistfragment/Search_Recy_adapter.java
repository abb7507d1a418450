/*
 * Lists person search results from a SearchResultBean. Each row shows the photo at that position
 * in getBody().getData(), loaded with Glide into a round image, together with the office and the
 * name. setDatas swaps the whole bean and redraws, and a null bean shows no rows. Tapping a row
 * hands that person's id to the listener set with setClickListener.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.SearchResultBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class Search_Recy_adapter extends RecyclerView.Adapter<Search_Recy_adapter.SearchViewHolder> {

    private Context mContext;
    private SearchResultBean mBean;
    private ItemClickListener mClickListener;


    public Search_Recy_adapter(Context context) {
        mContext = context;
    }

    public void setClickListener(ItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // Rows are only bound for positions below getItemCount, and that count is 0 while mBean is
        // null, so mBean is non-null here.
        Glide.with(mContext).load(mBean.getBody().getData().get(position).getPhoto())
                .into(holder.iv_icon);
        holder.tv_department.setText(mBean.getBody().getData().get(position).getOffice());
        holder.tv_name.setText(mBean.getBody().getData().get(position).getName());

        holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the entry's id, not its position, so the receiver needs no access to this
                // adapter's data.
                mClickListener.itemListener(mBean.getBody().getData().get(position).getId());
            }
        });
    }

    public void setDatas(SearchResultBean bean) {
        mBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // null means there are no results. setDatas(null) is how the search screen empties the
        // list.
        if (mBean == null) {
            return 0;
        } else {
            return mBean.getBody().getData().size();
        }
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mRelativeLayout;
        CircleImageView iv_icon;
        TextView tv_name;
        TextView tv_department;

        public SearchViewHolder(View itemView) {
            super(itemView);

            // Row views are looked up once per inflated row, so binding does not search the view
            // tree again.
            mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_contracts);
            iv_icon = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_department = (TextView) itemView.findViewById(R.id.tv_department);

        }
    }

    public interface ItemClickListener {
        void itemListener(String id);
    }
}
