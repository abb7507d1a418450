/*
 * Fills a ListView with rows built from a list of DataBean entries. Each call to getView inflates
 * a new row layout and does not reuse the recycled one. The int type given to the constructor
 * picks one style for all rows. Type 440 shows the standard detail and the max-deduct count with
 * the image hidden. Any other type hides the count and shows the check image only on rows whose
 * remarks equal "确认".
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.ReportReexamineInforBean;

import java.util.List;

public class ReportReexamineInforAdopter extends BaseAdapter {

    private Context context;
    private List<ReportReexamineInforBean.BodyBean.DataBean> data;
    private int type;

    public ReportReexamineInforAdopter(Context context, List<ReportReexamineInforBean.BodyBean.DataBean> data,int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView index data directly, so they are
        // only called for positions below this count.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lv_dialog_report_reexamine, parent,
                false);
        TextView text = (TextView) view
                .findViewById(R.id.item_lv_dialog_report_reexamine_tv_text);
        ImageView img = (ImageView) view
                .findViewById(R.id.item_lv_dialog_report_reexamine_iv_gou);
        TextView count = (TextView) view
                .findViewById(R.id.item_lv_dialog_report_reexamine_tv_count);
        if (type == 440) {
            count.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            text.setText(data.get(position).getStandardDetail());
            // Adding "" turns the max-deduct value into a String before setText gets it.
            count.setText(data.get(position).getMaxDeduct() + "");
        } else {
            text.setText(data.get(position).getStandardDetail());
            count.setVisibility(View.GONE);
            // The null check runs before equals, so a row with no remarks hides the image instead
            // of throwing.
            if (data.get(position).getRemarks() != null && data.get(position).getRemarks().equals("确认")) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
