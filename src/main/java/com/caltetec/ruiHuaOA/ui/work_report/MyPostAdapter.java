/*
 * Shows the current user's submitted work reports as a list, using a day, week or month row layout
 * chosen by each report's type string, and a placeholder row when there is nothing to show.
 * setDatas stores a single bean and triggers a full rebind. getItemCount and getItemViewType
 * decide how many rows there are and which layout each row uses. onCreateViewHolder inflates that
 * layout, and onBindViewHolder fills it from the entry at the same index. A tap on a report row
 * hides its unread button and passes the row's position to the registered itemclickedlistener.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.MyPostReportBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Replaced as a whole by setDatas and never edited here. Every bind and every type lookup
     * reads rows straight from getBody().getData(), so once a bean is set, its body and data list
     * must be non-null.
     */
    private MyPostReportBean mMyPostReportBean;

    public MyPostAdapter(Context context) {
        mContext = context;
    }

    /**
     * This field is read at bind time, not at click time. Rows bound while it is null get no click
     * handler until they are bound again, so set it before calling setDatas.
     */
    private itemclickedlistener mItemclickedlistener;

    public void setItemclickedlistener(itemclickedlistener itemclickedlistener) {
        mItemclickedlistener = itemclickedlistener;
    }

    /**
     * Maps the view types that getItemViewType can return to layouts: 0 is day, 1 is week, 2 is
     * month and 3 is the placeholder. getItemViewType returns only these four values.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder Recyclerholder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_mypostday, parent, false);
            PostDayViewHolder PostDayViewHolder = new PostDayViewHolder(view);
            Recyclerholder = PostDayViewHolder;

        } else if (viewType == 1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_mypostweek, parent, false);
            PostWeekViewHolder PostWeekViewHolder = new PostWeekViewHolder(view);
            Recyclerholder = PostWeekViewHolder;

        }else if (viewType == 2){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_mypostmonth, parent, false);
            PostMonthViewHolder PostMonthViewHolder = new PostMonthViewHolder(view);
            Recyclerholder = PostMonthViewHolder;

        }
        else if (viewType == 3){
            Log.i("ContentValues", "onCreateViewHolder: 无数据");
            // The placeholder is used for an empty list and also for any entry whose report type
            // is not "1", "2" or "3".
            View view = LayoutInflater.from(mContext).inflate(R.layout.nodata, parent, false);
            noDataViewHolder  noDataViewHolde = new noDataViewHolder(view);
            Recyclerholder = noDataViewHolde;

        }
        return Recyclerholder;
    }


    /**
     * Rebinds every row. Passing null, or a bean whose data list is empty, collapses the list to
     * the single placeholder row.
     */
    public void setDatas(MyPostReportBean myPostReportBean) {
        mMyPostReportBean = myPostReportBean;
        notifyDataSetChanged();
    }

    /**
     * Switches on the same type that getItemViewType reports, and the position indexes the data
     * list directly. Type 3 has no case here, so placeholder rows keep the layout exactly as it
     * was inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (mMyPostReportBean != null) {
            switch (getItemViewType(position)) {
                case 0:
                    MyPostReportBean.BodyBean.DataBean daybody = mMyPostReportBean.getBody().getData().get(position);
                    PostDayViewHolder ArticleHolder = (PostDayViewHolder) holder;//强制转型
                    ArticleHolder.tv_day_createtime.setText(daybody.getWorkReport().getUpdateDate());//时间
                    ArticleHolder.tv_username.setText(daybody.getUserName());//姓名
                    ArticleHolder.tv_today_summary.setText(daybody.getWorkReport().getThisContent());//总结
                    ArticleHolder.tv_day_remark.setText(daybody.getWorkReport().getRemarks());//备注
                    // Only "1" hides the unread button and only "0" shows it. A null flag or any
                    // other value leaves the button as the recycled holder last had it.
                    if (daybody.getWorkReport().getReadFlag() != null) {
                        if (daybody.getWorkReport().getReadFlag().equals("1")) {
                            ArticleHolder.mButton.setVisibility(View.INVISIBLE);
                        } else if (daybody.getWorkReport().getReadFlag().equals("0")) {
                            ArticleHolder.mButton.setVisibility(View.VISIBLE);
                        }
                    }
                    // The attachment marker shows when the file field of the current report is a
                    // non-empty string. Null or "" sets it to GONE, so it takes no space in the
                    // row.
                    if (daybody.getWorkReport().getThisFiles() != null && !daybody.getWorkReport().getThisFiles().equals("")) {
                        ArticleHolder.tv_youfujian.setVisibility(View.VISIBLE);
                    } else {
                        ArticleHolder.tv_youfujian.setVisibility(View.GONE);
                    }
                    // Loads the poster's photo asynchronously; if loading fails, bg_pic_yuan is
                    // shown instead.
                    Glide.with(mContext).load(daybody.getPhoto()).error(R.drawable.bg_pic_yuan).into(ArticleHolder.iv_usericon);
                    if (mItemclickedlistener != null) {
                        // The position is captured when this listener is created, not when the row
                        // is tapped. A tap hides the unread button on screen at once and then
                        // reports that position.
                        ArticleHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArticleHolder.mButton.setVisibility(View.INVISIBLE);

                                mItemclickedlistener.ItemClickListener(position);
                            }
                        });
                    }
                    break;
                case 1:
                    MyPostReportBean.BodyBean.DataBean weekbody = mMyPostReportBean.getBody().getData().get(position);
                    PostWeekViewHolder WeekViewHolder = (PostWeekViewHolder) holder;//强制转型
                    WeekViewHolder.tv_week_createtime.setText(weekbody.getWorkReport().getUpdateDate());
                    WeekViewHolder.tv_username.setText(weekbody.getUserName());//姓名
                    WeekViewHolder.tv_today_summary.setText(weekbody.getWorkReport().getThisContent());
                    WeekViewHolder.tv_day_remark.setText(weekbody.getWorkReport().getRemarks());
                    // Null start or finish dates are shown as empty text; otherwise the value's
                    // toString() is displayed.
                    WeekViewHolder.tv_start.setText(weekbody.getWorkReport().getStartDate() == null ? "" : weekbody.getWorkReport().getStartDate().toString());
                    WeekViewHolder.tv_end.setText((weekbody.getWorkReport().getFinishDate() == null) ? "" : weekbody.getWorkReport().getFinishDate().toString());
                    WeekViewHolder.tv_nextweek.setText(weekbody.getWorkReport().getNextContent());
                    if (weekbody.getWorkReport().getReadFlag() != null) {
                        if (weekbody.getWorkReport().getReadFlag().equals("1")) {
                            WeekViewHolder.mButton.setVisibility(View.INVISIBLE);
                        } else if (weekbody.getWorkReport().getReadFlag().equals("0")) {
                            WeekViewHolder.mButton.setVisibility(View.VISIBLE);
                        }
                    }
                    if (weekbody.getWorkReport().getThisFiles() != null && !weekbody.getWorkReport().getThisFiles().equals("")) {
                        WeekViewHolder.tv_youfujian.setVisibility(View.VISIBLE);
                    } else {
                        WeekViewHolder.tv_youfujian.setVisibility(View.GONE);
                    }
                    // A second marker covers the next-period file field and uses the same
                    // non-null, non-empty test as the first marker.
                    if (weekbody.getWorkReport().getNextFiles() != null && !weekbody.getWorkReport().getNextFiles().equals("")) {
                        WeekViewHolder.tv_youfujian2.setVisibility(View.VISIBLE);
                    } else {
                        WeekViewHolder.tv_youfujian2.setVisibility(View.GONE);
                    }

                    Glide.with(mContext).load(weekbody.getPhoto()).error(R.drawable.bg_pic_yuan).into(WeekViewHolder.iv_usericon);
                    if (mItemclickedlistener != null) {
                        WeekViewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WeekViewHolder.mButton.setVisibility(View.INVISIBLE);
                                mItemclickedlistener.ItemClickListener(position);
                            }
                        });
                    }
                    break;
                case 2:

                    // Follows the same steps as the week row. The only differences are the
                    // month-specific views held by PostMonthViewHolder.
                    MyPostReportBean.BodyBean.DataBean monthbody = mMyPostReportBean.getBody().getData().get(position);
                    PostMonthViewHolder MonthViewHolder = (PostMonthViewHolder) holder;//强制转型
                    MonthViewHolder.tv_month_createtime.setText(monthbody.getWorkReport().getUpdateDate());
                    MonthViewHolder.tv_username.setText(monthbody.getUserName());//姓名
                    MonthViewHolder.tv_today_summary.setText(monthbody.getWorkReport().getThisContent());
                    MonthViewHolder.tv_day_remark.setText(monthbody.getWorkReport().getRemarks());
                    MonthViewHolder.tv_start.setText(monthbody.getWorkReport().getStartDate() == null ? "" : monthbody.getWorkReport().getStartDate().toString());
                    MonthViewHolder.tv_end.setText(monthbody.getWorkReport().getFinishDate() == null ? "" : monthbody.getWorkReport().getFinishDate().toString());
                    MonthViewHolder.tv_nextmonth.setText(monthbody.getWorkReport().getNextContent());
                    if (monthbody.getWorkReport().getReadFlag() != null) {
                        if (monthbody.getWorkReport().getReadFlag().equals("1")) {
                            MonthViewHolder.mButton.setVisibility(View.INVISIBLE);
                        } else if (monthbody.getWorkReport().getReadFlag().equals("0")) {
                            MonthViewHolder.mButton.setVisibility(View.VISIBLE);
                        }
                    }
                    if (monthbody.getWorkReport().getThisFiles() != null && !monthbody.getWorkReport().getThisFiles().equals("")) {
                        MonthViewHolder.tv_youfujian.setVisibility(View.VISIBLE);
                    } else {
                        MonthViewHolder.tv_youfujian.setVisibility(View.GONE);
                    }
                    if (monthbody.getWorkReport().getNextFiles() != null && !monthbody.getWorkReport().getNextFiles().equals("")) {
                        MonthViewHolder.tvyoufujian2.setVisibility(View.VISIBLE);
                    } else {
                        MonthViewHolder.tvyoufujian2.setVisibility(View.GONE);
                    }

                    Glide.with(mContext).load(monthbody.getPhoto()).error(R.drawable.bg_pic_yuan).into(MonthViewHolder.iv_usericon);
                    if (mItemclickedlistener != null) {
                        MonthViewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the day and week rows, this row notifies the listener
                                // before it hides the unread button.
                                mItemclickedlistener.ItemClickListener(position);
                                MonthViewHolder.mButton.setVisibility(View.INVISIBLE);
                            }
                        });
                    }


                    break;

            }
        }
    }


    /**
     * Maps the report's type string to a view type. For example, entries typed "1", "3" and "9"
     * give view types 0, 2 and 3. With no bean or an empty list it returns 3 without indexing the
     * list. That matches the single row getItemCount reports in that state.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 3;
        if (mMyPostReportBean != null && !mMyPostReportBean.getBody().getData().isEmpty()) {
            if (mMyPostReportBean.getBody().getData().get(position).getWorkReport().getType().equals("1")) {
                type = 0;
            } else if (mMyPostReportBean.getBody().getData().get(position).getWorkReport().getType().equals("2")) {
                type = 1;
            } else if (mMyPostReportBean.getBody().getData().get(position).getWorkReport().getType().equals("3")) {
                type = 2;
            } else
                type = 3;
        }
        return type;
    }

    @Override
    public int getItemCount() {

        // With no bean, or a bean whose data list is empty, there is one row so the placeholder
        // shows.
        return (mMyPostReportBean==null||mMyPostReportBean.getBody().getData().isEmpty())?1:mMyPostReportBean.getBody().getData().size();
    }

    /**
     * Each holder looks up the views of its inflated layout once, and onBindViewHolder only
     * changes their content. This one covers the day layout: time, poster, summary, remark, photo,
     * attachment marker, unread button and the clickable container.
     */
    class PostDayViewHolder extends RecyclerView.ViewHolder {

        Button mButton;
        TextView tv_day_createtime;//发布时间
        TextView tv_username;//发布者
        TextView tv_today_summary;//今天总结
        TextView tv_day_remark;//备注
        CircleImageView iv_usericon;
        TextView tv_youfujian;
        LinearLayout mRelativeLayout;

        public PostDayViewHolder(View itemView) {
            super(itemView);
            mButton = (Button) itemView.findViewById(R.id.btn_red_point);
            tv_day_createtime = (TextView) itemView.findViewById(R.id.tv_create_time);
            tv_username = (TextView) itemView.findViewById(R.id.tv_user_name_post);
            tv_today_summary = (TextView) itemView.findViewById(R.id.tv_today_summary);
            tv_day_remark = (TextView) itemView.findViewById(R.id.tv_day_remark);
            iv_usericon = (CircleImageView) itemView.findViewById(R.id.iv_user_icon_post);
            tv_youfujian = (TextView) itemView.findViewById(R.id.tv_you_fujian);
            mRelativeLayout = (LinearLayout) itemView.findViewById(R.id.rl_day);

        }
    }

    /**
     * Adds the start and end dates, the next-week plan and a second attachment marker to the
     * fields of the day row.
     */
    class PostWeekViewHolder extends RecyclerView.ViewHolder {
        Button mButton;
        TextView tv_week_createtime;//发布时间
        TextView tv_username;//发布者
        TextView tv_today_summary;//本周总结
        TextView tv_day_remark;//备注
        CircleImageView iv_usericon;
        TextView tv_nextweek;//下周计划
        TextView tv_start;//开始日期
        TextView tv_end;//结束日期
        TextView tv_youfujian;
        TextView tv_youfujian2;
        LinearLayout mRelativeLayout;

        public PostWeekViewHolder(View itemView) {
            super(itemView);
            mButton = (Button) itemView.findViewById(R.id.btn_red_point);
            tv_week_createtime = (TextView) itemView.findViewById(R.id.tv_create_time_week);
            tv_username = (TextView) itemView.findViewById(R.id.tv_user_name_post);
            tv_today_summary = (TextView) itemView.findViewById(R.id.tv_today_summary);
            tv_day_remark = (TextView) itemView.findViewById(R.id.tv_day_remark);
            iv_usericon = (CircleImageView) itemView.findViewById(R.id.iv_user_icon_post);
            tv_nextweek = (TextView) itemView.findViewById(R.id.tv_nextweek);
            tv_start = (TextView) itemView.findViewById(R.id.tv_starttime_week);
            tv_end = (TextView) itemView.findViewById(R.id.tv_endtime_week);
            tv_youfujian = (TextView) itemView.findViewById(R.id.tv_you_fujian);
            tv_youfujian2 = (TextView) itemView.findViewById(R.id.tv_you_fujian2);
            mRelativeLayout = (LinearLayout) itemView.findViewById(R.id.rl_week);

        }
    }

    /**
     * Mirrors the week holder. Its remark and creation date, however, come from tv_month_remark
     * and tv_date_month.
     */
    class PostMonthViewHolder extends RecyclerView.ViewHolder {
        Button mButton;
        TextView tv_username;//发布者
        TextView tv_today_summary;//本月总结
        TextView tv_day_remark;//备注
        CircleImageView iv_usericon;
        TextView tv_month_createtime;//发布时间
        TextView tv_start;//开始时间
        TextView tv_end;//结束时间
        TextView tv_nextmonth;//下月计划
        TextView tv_youfujian;
        TextView tvyoufujian2;
        LinearLayout mRelativeLayout;

        public PostMonthViewHolder(View itemView) {
            super(itemView);
            mButton = (Button) itemView.findViewById(R.id.btn_red_point);
            tv_username = (TextView) itemView.findViewById(R.id.tv_user_name_post);
            tv_today_summary = (TextView) itemView.findViewById(R.id.tv_today_summary);
            tv_day_remark = (TextView) itemView.findViewById(R.id.tv_month_remark);
            iv_usericon = (CircleImageView) itemView.findViewById(R.id.iv_user_icon_post);
            tv_month_createtime = (TextView) itemView.findViewById(R.id.tv_date_month);
            tv_start = (TextView) itemView.findViewById(R.id.tv_starttime_month);
            tv_end = (TextView) itemView.findViewById(R.id.tv_endtime_month);
            tv_nextmonth = (TextView) itemView.findViewById(R.id.tv_nextmonth);
            mRelativeLayout = (LinearLayout) itemView.findViewById(R.id.rl_month);
            tv_youfujian = (TextView) itemView.findViewById(R.id.tv_you_fujian);
            tvyoufujian2 = (TextView) itemView.findViewById(R.id.tv_you_fujian2);


        }
    }

    // 定义一个接口
    public interface itemclickedlistener {

        /**
         * Receives the position the row was bound with. Only day, week and month rows call this
         * method, and only when a listener was set before binding.
         */
        void ItemClickListener(int position);
    }
    /**
     * Wraps the placeholder layout and holds no references to its views, since nothing is bound
     * into it.
     */
    class noDataViewHolder extends RecyclerView.ViewHolder{

        public noDataViewHolder(View itemView) {
            super(itemView);
        }
    }

}
