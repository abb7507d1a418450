/*
 * Feeds a GridView with up to five audit entries taken from the fourth element of a
 * CalendarDayBean's data list. The flag given to the constructor picks one of four lists. getCount
 * limits that list to five cells, and getView fills each cell with a user name and a photo loaded
 * by Glide. The fifth cell always becomes an overflow tile. The bean and flag are never replaced,
 * so showing other data needs a new adapter.
 */
package com.caltetec.ruiHuaOA.ui.manage_calendars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.CalendarDayBean;

public class GvBaseAdapter_leave extends BaseAdapter {
    private CalendarDayBean mDayBean;

    private Context mContext;
    /**
     * Picks the list: 1 getLeave, 2 getOaEvection, 3 getWorkOvertimeForm, 4 getWorkSealFrom. Any
     * other value leaves the grid empty.
     */
    private int flag;
    /**
     * Built once from the context and reused for every cell inflation.
     */
    private LayoutInflater mInflater;

    public GvBaseAdapter_leave(CalendarDayBean CalendarDayBean, Context context, int flag) {
        mDayBean = CalendarDayBean;
        mContext = context;
        this.flag = flag;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {

        // Returns 0 with no bean, a null audits object or an unknown flag; otherwise the chosen
        // list's size capped at 5. For example, 2 leave entries give 2 cells and 9 give 5. The
        // null check here is what lets getView use the audits object unchecked, because the grid
        // never asks for a view when the count is 0.
        return mDayBean == null ? 0 : flag == 1 ? mDayBean.getBody().getData().get(3).getAudits() == null ? 0 : mDayBean.getBody().getData().get(3).getAudits().getLeave().size() > 5 ? 5 : mDayBean.getBody().getData().get(3).getAudits().getLeave().size() :
                flag == 2 ? mDayBean.getBody().getData().get(3).getAudits() == null ? 0 : mDayBean.getBody().getData().get(3).getAudits().getOaEvection().size() > 5 ? 5 : mDayBean.getBody().getData().get(3).getAudits().getOaEvection().size() :
                        flag == 3 ? mDayBean.getBody().getData().get(3).getAudits() == null ? 0 : mDayBean.getBody().getData().get(3).getAudits().getWorkOvertimeForm().size() > 5 ? 5 : mDayBean.getBody().getData().get(3).getAudits().getWorkOvertimeForm().size() :
                                flag == 4 ? mDayBean.getBody().getData().get(3).getAudits() == null ? 0 : mDayBean.getBody().getData().get(3).getAudits().getWorkSealFrom().size() > 5 ? 5 : mDayBean.getBody().getData().get(3).getAudits().getWorkSealFrom().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Cells are addressed only by position; no item object is returned.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ItemViewTag viewTag;
        CalendarDayBean.BodyBean.DataBean.AuditsBean audits = mDayBean.getBody().getData().get(3).getAudits();
        // A fresh cell is inflated and its two child views cached in an ItemViewTag. A recycled
        // cell reuses the cached tag, which saves the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gridview_item, null);
            viewTag = new ItemViewTag((ImageView) convertView.findViewById(R.id.iv_user_icon),
                    (TextView) convertView.findViewById(R.id.tv_name));
            convertView.setTag(viewTag);
        } else {
            viewTag = (ItemViewTag) convertView.getTag();
        }
        // Every case writes the entry's name and photo first, then replaces both at position 4
        // with the fixed text and the gengduo drawable. With 9 overtime entries, cells 0-3 show
        // people and cell 4 shows the tile. With exactly 5, the fifth entry is hidden behind the
        // tile too.
        switch (flag) {
            case 1:
                viewTag.mName.setText(audits.getLeave().get(position).getUserName());
                // bg_pic_yuan stands in when the photo load fails. The later load at position 4
                // targets the same view and replaces this request.
                Glide.with(mContext).load(audits.getLeave().get(position).getPhoto()).error(R.drawable.bg_pic_yuan).into(viewTag.mIcon);
                if (position == 4) {
                    viewTag.mName.setText("更多");
                    Glide.with(mContext).load(R.drawable.gengduo).error(R.drawable.bg_pic_yuan).into(viewTag.mIcon);
                }
                break;
            case 2:
                viewTag.mName.setText(audits.getOaEvection().get(position).getUserName());
                Glide.with(mContext).load(audits.getOaEvection().get(position).getPhoto()).error(R.drawable.bg_pic_yuan).into(viewTag.mIcon);
                if (position == 4) {
                    viewTag.mName.setText("更多");
                    Glide.with(mContext).load(R.drawable.gengduo).error(R.drawable.bg_pic_yuan).into(viewTag.mIcon);
                }
                break;
            case 3:
                viewTag.mName.setText(audits.getWorkOvertimeForm().get(position).getUserName());
                Glide.with(mContext).load(audits.getWorkOvertimeForm().get(position).getPhoto()).error(R.drawable.bg_pic_yuan).into(viewTag.mIcon);
                if (position == 4) {
                    viewTag.mName.setText("更多");
                    Glide.with(mContext).load(R.drawable.gengduo).error(R.drawable.bg_pic_yuan).into(viewTag.mIcon);
                }
                break;
            case 4:
                viewTag.mName.setText(audits.getWorkSealFrom().get(position).getUserName());
                Glide.with(mContext).load(audits.getWorkSealFrom().get(position).getPhoto()).error(R.drawable.bg_pic_yuan).into(viewTag.mIcon);
                if (position == 4) {
                    viewTag.mName.setText("更多");
                    Glide.with(mContext).load(R.drawable.gengduo).error(R.drawable.bg_pic_yuan).into(viewTag.mIcon);
                }
                break;
        }
        return convertView;
    }

    class ItemViewTag {
        protected TextView mName;
        protected ImageView mIcon;

        public ItemViewTag(ImageView icon, TextView name) {
            this.mName = name;
            this.mIcon = icon;
        }
    }

}
