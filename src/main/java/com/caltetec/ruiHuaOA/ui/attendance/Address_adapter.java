/*
 * Shows the available places of an AddressListBean as rows of name and range. A tapped row is
 * reported to the owner through SelectAddress with its position, id, name and scope. The adapter
 * keeps no copy: setDatas stores the given bean and redraws every row, so the owner can edit the
 * bean and call setDatas again to refresh.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.AddressListBean;

import java.util.List;

public class Address_adapter extends RecyclerView.Adapter<Address_adapter.Address_ViewHolder> {
    private Context mContext;

    List<String> mList;
    private AddressListBean mAddressListBean;
    private SelectAddress mSelectAddress;

    public Address_adapter(Context context) {
        mContext = context;
    }

    /**
     * Has to be set before rows are bound. Rows bound while it is null get no click handler until
     * they are bound again.
     */
    public void setSelectAddress(SelectAddress selectAddress) {
        mSelectAddress = selectAddress;
    }

    @Override
    public Address_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.iten_address, parent, false);
        Address_ViewHolder holder = new Address_ViewHolder(view);
        return holder;
    }

    public void setDatas(AddressListBean datas) {
        mAddressListBean = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Address_ViewHolder holder, final int position) {
        // Scope is shown with 米 appended, so a scope of 200 reads 200米.
        holder.mTvRange.setText(mAddressListBean.getBody().getData().get(position).getPlaceScope() + "米");
        holder.mTvAddress.setText(mAddressListBean.getBody().getData().get(position).getPlaceName());
        if (mSelectAddress != null) {
            // position is fixed at bind time. When clicked, the listener reads the entry at that
            // index from whatever bean is current then.
            holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("EMGcmListenerService", "onClick: " + position);
                    mSelectAddress.Select(position,mAddressListBean.getBody().getData().get(position).getId(),
                            mAddressListBean.getBody().getData().get(position).getPlaceName(),mAddressListBean.getBody().getData().get(position).getPlaceScope());

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Zero rows until setDatas is first called with a bean.
        return mAddressListBean == null ? 0 : mAddressListBean.getBody().getData().size();
    }

    public interface SelectAddress {
        void Select(int position,String id,String placeName,String scope);
    }

    class Address_ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvAddress;
        TextView mTvRange;
        LinearLayout mLinearLayout;

        public Address_ViewHolder(View itemView) {
            super(itemView);
            mTvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            mTvRange = (TextView) itemView.findViewById(R.id.tv_range);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_address);
        }
    }
}
