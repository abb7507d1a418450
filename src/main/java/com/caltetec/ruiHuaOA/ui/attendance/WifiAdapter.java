/*
 * Shows a list of maps as tappable rows, one row per map, in the layout item_wifi. Each row
 * displays the map's single "title" value, cut out of the map's toString form. A tap reports the
 * row position to the listener that WifiActivity registers, and WifiActivity then shows the name.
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

import java.util.List;
import java.util.Map;

public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * A null list is allowed and is shown as zero rows.
     */
    private List<? extends Map<String, ?>> data = null;

    public WifiAdapter(Context context, List<? extends Map<String, ?>> data) {
        mContext = context;
        this.data = data;
    }

    public interface WifiItemClickListener{
        void WifiListener(int pos);
    }

    WifiItemClickListener mListener;

    public void setWifiListener(WifiItemClickListener mListener){
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_wifi, parent,false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        // The text is taken from toString by the same cut that WifiActivity uses. "{title=Office}"
        // shows as "Office". A map with any other key or more than one entry would show the wrong
        // text.
        holder.tv_wifi.setText(data.get(position).toString().substring(7,data.get(position).toString().length()-1));
        // The click handler is attached only if a listener was registered before this row is
        // bound. A row bound earlier stays without one.
        if (mListener != null){
            holder.ll_wifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is passed on. The activity uses it as an
                    // index into its own copy of the list.
                    mListener.WifiListener(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_wifi;
        LinearLayout ll_wifi;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The row views are looked up once per holder and reused on every bind.
            tv_wifi = (TextView) itemView.findViewById(R.id.tv_wifi_name);
            ll_wifi = (LinearLayout) itemView.findViewById(R.id.ll_wifi_list);
        }
    }
}
