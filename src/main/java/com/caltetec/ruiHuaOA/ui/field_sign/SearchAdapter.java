/*
 * Shows place search results as a list, one row per place, and reports the tapped row's
 * coordinates to a listener. setData swaps in the result's list and refreshes the list. getView
 * fills in each row and attaches the click handler. Until setItemClickListener is called, taps do
 * nothing.
 */
package com.caltetec.ruiHuaOA.ui.field_sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.caltetec.ruiHuaOA.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的介绍: 搜索地点结果列表的Adapter, 点击一行交回该地点的经纬度
 */
public class SearchAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty, so getCount is 0 until a search result arrives.
     */
    private List<PoiItem> mPoiItems = new ArrayList<>();
    private ItemClickListener mItemClickListener;

    public SearchAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setData(PoiResult poiResult) {
        // A result without a list becomes an empty list rather than null, so getCount and getView
        // never dereference null.
        mPoiItems = poiResult.getPois() == null ? new ArrayList<PoiItem>() : poiResult.getPois();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPoiItems.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return mPoiItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_poi, parent, false);
        }
        final PoiItem item = mPoiItems.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name_poi)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_address_poi)).setText(item.getProvinceName()
                + item.getCityName() + item.getAdName() + item.getSnippet());
        // A new listener is set on every bind and captures this position's item, so a recycled row
        // reports its current place, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.ItemListener(item.getLatLonPoint());
                }
            }
        });
        return convertView;
    }

    public interface ItemClickListener {
        void ItemListener(LatLonPoint latLonPoint);
    }
}
