/*
 * Lists the places already chosen in one AttendanceRulesBean data entry. When there is no entry or
 * its list is empty, it shows a single placeholder row; otherwise it shows one row per place with
 * its name and scope. Tapping a real row reports the place's id, position and scope to
 * HadselectListener, then removes that place from the list returned by getList() and redraws.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.AttendanceRulesBean;

/**
 * 类的作用:所有已经选择了的地点的适配器
 */

@SuppressWarnings("all")
public class HadSelectplaceAdapter extends RecyclerView.Adapter<HadSelectplaceAdapter.HadSelectViewHolder> {
    private Context mContext;
    private AttendanceRulesBean.BodyBean.DataBean mListBean;
    HadselectListener mHadselectListener;
    /**
     * The listener is checked at bind time, so set it before setDatas in order for the first rows
     * to respond to taps.
     */
    public void setHadselectListener(HadselectListener hadselectListener) {
        mHadselectListener = hadselectListener;
    }
    public HadSelectplaceAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(AttendanceRulesBean.BodyBean.DataBean listBean) {
        mListBean = listBean;
        notifyDataSetChanged();
    }

    @Override
    public HadSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.iten_address, parent, false);
        return new HadSelectViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HadSelectViewHolder holder, final int position) {
        // A null entry, a null list and an empty list all show the same placeholder name and range
        // texts.
        if ( mListBean==null|| mListBean.getList() == null || mListBean.getList().size()==0) {
            holder.tv_placename.setText("暂无考勤地点");
            holder.tv_range.setText("暂无考勤范围");
        } else {
            holder.tv_placename.setText(mListBean.getList().get(position).getPlaceName());
            holder.tv_range.setText(mListBean.getList().get(position).getPlaceScope());
        }
        if (mHadselectListener!=null) {
            holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time, so taps on the placeholder row are ignored and
                    // nothing is removed.
                    if (mListBean!=null&&mListBean.getList() != null&&mListBean.getList().size() != 0) {
                        // The listener is called before the removal, so its id, position and scope
                        // still refer to the tapped place.
                        mHadselectListener.hadselectlistener(mListBean.getList().get(position).getPlaceId(), position,mListBean.getList().get(position).getPlaceScope());
                        mListBean.getList().remove(position);
                        // A full redraw updates the captured positions of the remaining rows; for
                        // example, removing position 1 of 3 moves the old row 2 to position 1.
                        // Removing the last place brings back the placeholder row.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mListBean != null&&mListBean.getList() != null&&mListBean.getList().size()!=0) {
            return mListBean.getList().size();
        }
        // One row is kept when there is no data, so the placeholder is visible.
        return 1;
    }
        public class HadSelectViewHolder extends RecyclerView.ViewHolder {

        TextView tv_placename,tv_range;
        LinearLayout mLinearLayout;

        public HadSelectViewHolder(View itemView) {
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_address);
            tv_placename = (TextView) itemView.findViewById(R.id.tv_address);
            tv_range = (TextView) itemView.findViewById(R.id.tv_range);
        }
    }

    public interface HadselectListener {
       void hadselectlistener(String id, int position,String range);
    }
}
