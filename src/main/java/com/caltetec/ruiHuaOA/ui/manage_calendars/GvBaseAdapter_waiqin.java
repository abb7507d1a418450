/*
 * Feeds a grid of up to five avatar cells from the work-out sign-in list held in the second entry
 * (index 1) of a CalendarDayBean's body data. getCount caps the list at five, and getView binds
 * each ItemViewTag-held cell to one sign-in's user name and Glide-loaded photo, turning the fifth
 * cell into a "更多" cell.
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

public class GvBaseAdapter_waiqin extends BaseAdapter
{
    private CalendarDayBean mDayBean;
    private Context mContext;
    private LayoutInflater mInflater;
    private int flag;

    public GvBaseAdapter_waiqin( CalendarDayBean dayBean,Context context)
    {
        this.mDayBean = dayBean;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount()
    {
        // A null bean or a null sign-in list gives 0; otherwise the result is the size capped at
        // 5, so 12 sign-ins give 5 cells and 2 give 2.
        return mDayBean == null ? 0 : mDayBean.getBody().getData().get(1).getWorkOutSignIns().getWorkOutSignIn()==null?
                0: (mDayBean.getBody().getData().get(1).getWorkOutSignIns().getWorkOutSignIn()!=null && mDayBean.getBody().getData().get(1).getWorkOutSignIns().getWorkOutSignIn().size()>5 ? 5 : mDayBean.getBody().getData().get(1).getWorkOutSignIns().getWorkOutSignIn().size());
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemViewTag viewTag;
        if (convertView == null)
        {
            convertView=mInflater.inflate(R.layout.gridview_item,null);
            viewTag = new ItemViewTag((ImageView) convertView.findViewById(R.id.iv_user_icon),
                    (TextView) convertView.findViewById(R.id.tv_name));
            // 为View设置Tag对象
            convertView.setTag(viewTag);
        }else
        {
            //取出ViewHolder对象
            viewTag = (ItemViewTag) convertView.getTag();
        }
        // Position indexes the sign-in list directly, which stays in range because getCount never
        // reports more cells than the list has.
        viewTag.mName.setText(mDayBean.getBody().getData().get(1).getWorkOutSignIns().getWorkOutSignIn().get(position).getUserName());
        Glide.with(mContext).load(mDayBean.getBody().getData().get(1).getWorkOutSignIns().getWorkOutSignIn().get(position).getPhoto())
                .error(R.drawable.bg_pic_yuan).into(viewTag.mIcon);
        // Only a list of five or more reaches position 4; the name and photo just set are
        // replaced, and the later Glide load into the same view takes the place of the photo
        // request.
        if(position ==4)
        {
            viewTag.mName.setText("更多");
            Glide.with(mContext).load(R.drawable.gengduo)
                    .error(R.drawable.bg_pic_yuan).into(viewTag.mIcon);
        }
        return convertView;
    }

    /**
     * 存放控件
     */
    class ItemViewTag
    {
        protected TextView mName;
        protected ImageView mIcon;

        public ItemViewTag(  ImageView icon, TextView name)
        {
            this.mName = name;
            this.mIcon = icon;
        }
    }

}
