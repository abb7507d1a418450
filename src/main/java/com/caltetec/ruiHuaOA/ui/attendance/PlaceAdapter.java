/*
 * Shows attendance rule entries from a list set by setRulesBean, each row holding a place name and
 * a WiFi name. A tap on the place area passes the place name and position to PlaceClickListener. A
 * tap on the WiFi area passes the position to WifiClickListener. The clicks call both listeners
 * without checking them, so both must be set before rows can be tapped.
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

import java.util.List;

@SuppressWarnings("all")
public class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder> {

    private Context mContext;
    private List<AttendanceRulesBean.BodyBean.DataBean.ListBean> datalist;
    private PlaceClickListener mPlaceClickListener;
    private WifiClickListener mWifiClickListener;

    /**
     * Keeps the list it is given and redraws every row. Passing null is allowed and gives zero
     * rows.
     */
    public void setRulesBean(List<AttendanceRulesBean.BodyBean.DataBean.ListBean> rulesBean) {
        this.datalist = rulesBean;
        this.notifyDataSetChanged();
    }

    public void setPlaceClickListener(PlaceClickListener placeClickListener) {
        mPlaceClickListener = placeClickListener;
    }

    public void setWifiClickListener(WifiClickListener wifiClickListener) {
        mWifiClickListener = wifiClickListener;
    }

    public PlaceAdapter(Context context) {
        mContext = context;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_place, parent, false);
        PlaceViewHolder holder = new PlaceViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, final int position) {
        //获取到条目
        if (datalist.size() - 1 < position) {
            holder.tv_wifi.setText("添加考勤WiFi");
            holder.tv_place.setText("添加考勤地点");
        } else {
            // One list entry supplies both texts of the row.
            AttendanceRulesBean.BodyBean.DataBean.ListBean mlistBean = datalist.get(position);
            holder.tv_place.setText(mlistBean.getPlaceName());
            holder.tv_wifi.setText(mlistBean.getWifiName());
        }

        holder.ll_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read from datalist when the click happens, so it reflects the list
                // at that moment.
                mPlaceClickListener.placelistener(datalist.size() - 1 < position ? "未设置" : datalist.get(position).getPlaceName(), position);
            }
        });

        holder.ll_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed; the listener looks up the entry itself.
                mWifiClickListener.wifilistener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives zero rows until setRulesBean supplies a list.
        return datalist == null ? 0 : datalist.size();
    }

    class PlaceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_place, ll_wifi;
        TextView tv_place, tv_wifi;

        /**
         * The two containers receive the click handlers and the two text views show the labels;
         * all four are looked up once per row.
         */
        public PlaceViewHolder(View itemView) {
            super(itemView);
            ll_place = (LinearLayout) itemView.findViewById(R.id.rl_address_attendance);
            ll_wifi = (LinearLayout) itemView.findViewById(R.id.rl_wifi_attendance);
            tv_place = (TextView) itemView.findViewById(R.id.tv_address_attendance);
            tv_wifi = (TextView) itemView.findViewById(R.id.tv_wifi_attendance);
        }
    }

    public interface PlaceClickListener {
         void placelistener(String placeName, int position);
    }

    public interface WifiClickListener {
        void wifilistener(int position);
    }
}
