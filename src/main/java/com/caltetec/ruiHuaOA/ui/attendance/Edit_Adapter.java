/*
 * Binds a place list response to rows that show each place's name and its range in metres. The
 * activity hands over a whole AddressListBean through setData. Each row passes taps to up to three
 * optional listeners, along with the row position: the place name goes to PlaceClickListener, the
 * delete icon to DeletePlaceListener, and the range area to ChangeRangeListener.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.AddressListBean;

@SuppressWarnings("all")
public class Edit_Adapter extends RecyclerView.Adapter<Edit_Adapter.Edit_ViewHolder> {
    private Context mContext;
    private AddressListBean mAddressListBean;
    PlaceClickListener mPlaceClickListener;
    /**
     * Each listener stays null until its setter runs, and a null listener means that part of the
     * row gets no click handler.
     */
    DeletePlaceListener mDeletePlaceListener;
    ChangeRangeListener mChangeRangeListener;
    public void setPlaceClickListener(PlaceClickListener placeClickListener) {
        mPlaceClickListener = placeClickListener;
    }

    public void setDeletePlaceListener(DeletePlaceListener deletePlaceListener) {
        mDeletePlaceListener = deletePlaceListener;
    }

    public void setChangeRangeListener(ChangeRangeListener changeRangeListener) {
        mChangeRangeListener = changeRangeListener;
    }

    public Edit_Adapter(Context context) {
        mContext = context;
    }

    @Override
    public Edit_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView adds the row
        // itself while the row keeps the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_place_edit, parent, false);
        Edit_ViewHolder holder = new Edit_ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Edit_ViewHolder holder, final int position) {
        // Adds the metre unit to the scope; for example, a scope of 300 shows as "300米".
        holder.mTvRange.setText(mAddressListBean.getBody().getData().get(position).getPlaceScope() + "米");
        holder.mTvAddress.setText(mAddressListBean.getBody().getData().get(position).getPlaceName());
        //点击地点
        if (mPlaceClickListener != null) {
            holder.mTvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time. setData redraws every row, so the
                    // captured positions follow the current data.
                    mPlaceClickListener.PlaceListener(position);
                }
            });
        }
        //删除地点
        if (mDeletePlaceListener != null) {
            holder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDeletePlaceListener.DeleteListener(position);
                }
            });
        }
        //调整范围
        if (mChangeRangeListener != null) {
            holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChangeRangeListener.ChangeListener(position);
                }
            });
        }
    }
    public void setData(AddressListBean addressListBean) {
        mAddressListBean = addressListBean;
        // The whole data set is swapped, so every visible row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Gives zero rows before the first response arrives. After that, getBody() and getData()
        // must not be null.
        int itemCount = mAddressListBean == null ? 0 : mAddressListBean.getBody().getData().size();
        return itemCount;
    }

    /**
     * Looks up the four views once per row so that binding does not search the layout again.
     */
    class Edit_ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvAddress;
        TextView mTvRange;
        RelativeLayout mRelativeLayout;
        public Edit_ViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_delete_place);
            mTvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            mTvRange = (TextView) itemView.findViewById(R.id.tv_range);
            mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_range);
        }
    }

    public interface PlaceClickListener {
        void PlaceListener(int position);
    }

    public interface DeletePlaceListener {
        void DeleteListener(int position);
    }

    public interface ChangeRangeListener {
        void ChangeListener(int position);
    }
}
