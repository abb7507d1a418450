/*
 * Renders the steps of an approval process as RecyclerView rows, one per step, for one of five
 * kinds of detail record. The int type given at construction picks which of five lists
 * getItemCount and onBindViewHolder read, so the caller must fill that list through the matching
 * setter; each setter swaps the reference and calls notifyDataSetChanged. Each row shows the
 * step's assignee name, activity name and end time, with text color and icon chosen by the step's
 * state string. A waiting step whose assignee is not "我" gets a remind button. Button taps go to
 * an optional BtnListener with that step's user id, and the from tag can hide the button on every
 * row.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.ChuChaiDetailBean;
import com.caltetec.ruiHuaOA.bean.GoOutDetailBean;
import com.caltetec.ruiHuaOA.bean.JiaBanDetailBean;
import com.caltetec.ruiHuaOA.bean.SpLeaveDetailsBean;
import com.caltetec.ruiHuaOA.bean.YongyinDetailBean;

import java.util.List;

public class StateInfoAdapter extends RecyclerView.Adapter<StateInfoAdapter.StateInfoViewHolder> {
    private Context mContext;
    /**
     * Only the list matching type is ever read; the others may stay null. Each setter stores the
     * caller's list reference as is, so later changes by the caller appear only after a notify.
     */
    private List<SpLeaveDetailsBean.BodyBean.DataBean.ProcessBean> leavelist;
    private List<GoOutDetailBean.BodyBean.DataBean.ProcessBean> outlist;
    private List<ChuChaiDetailBean.BodyBean.DataBean.ProcessBean> chuchailist;
    private List<JiaBanDetailBean.BodyBean.DataBean.ProcessBean> jiabanlist;
    private List<YongyinDetailBean.BodyBean.DataBean.ProcessBean> yonglist;
    /**
     * Chooses the list: 0 leavelist, 1 outlist, 2 chuchailist, 3 jiabanlist, 4 yonglist. Any other
     * value makes getItemCount return 0, so no rows are bound.
     */
    private int type;
    /**
     * Optional; when null, onBindViewHolder attaches no click listener to the button.
     */
    private BtnListener mBtnListener;
   /**
    * Null with the two-argument constructor. The values "sp" and "抄送" hide the remind button on
    * every row after the per-state logic has run.
    */
   private String from;

    /**
     * Leaves from null, so the remind button follows only the per-state rules.
     */
    public StateInfoAdapter(Context context,int type) {
        mContext = context;
        this.type = type;
    }

    public StateInfoAdapter(Context context, int type, String from) {
        mContext = context;
        this.type = type;
        this.from = from;
    }

    /**
     * Rows bound before this call get the listener only when they are rebound, for example after a
     * setter's notifyDataSetChanged.
     */
    public void setBtnListener(BtnListener listener) {
        mBtnListener = listener;
    }

    @Override
    public StateInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root layout params of item_state_info apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_state_info, parent, false);
        return new StateInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StateInfoViewHolder holder, final int position) {
        // The first row gets this color up front, but each state branch below sets its own color,
        // so it survives only when the state is none of "0", "1" or "2".
        if (position==0){
            holder.tv_state.setTextColor(Color.parseColor("#66cd77"));
        }
        // A recycled holder may have hidden these for another row.
        holder.view.setVisibility(View.VISIBLE);
        holder.tv_time.setVisibility(View.VISIBLE);
        // The button starts hidden; only the state "2" branch with an assignee other than "我"
        // turns it on.
        holder.mButton.setVisibility(View.GONE);
        // The five cases do the same work on different list types: attach the button listener,
        // fill the three texts, hide the divider on the last row, then style the row by state.
        switch (type){
            case 0:
                if (mBtnListener != null) {
                    // The anonymous listener captures position and reads the list field at click
                    // time, so the id sent is the one at that index in whichever list is set when
                    // the tap happens.
                    holder.mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBtnListener.btnlistener(leavelist.get(position).getUserId());
                        }
                    });
                }
                // The end time is written to tv_time even when the state logic below makes tv_time
                // invisible.
                holder.tv_name.setText(leavelist.get(position).getAssigneeName());
                holder.tv_state.setText(leavelist.get(position).getActivityName());
                holder.tv_time.setText(leavelist.get(position).getEndTime());
                // Hides the divider line under the final step; with 3 steps, position 2 hides it
                // while positions 0 and 1 show it.
                if (position==leavelist.size()-1){
                    holder.view.setVisibility(View.GONE);
                }
                // The state is compared as a string against "0", "1" and "2"; a state matching
                // none of them gets no color or icon set in this case.
                if (leavelist.get(position).getState().equals("0")){
                    holder.tv_state.setTextColor(Color.parseColor("#66cb77"));
                    holder.iv_state.setImageResource(R.drawable.i_1tongyi);
                }else if (leavelist.get(position).getState().equals("1")){
                    holder.tv_state.setTextColor(Color.parseColor("#ff3f3e"));
                    holder.iv_state.setImageResource(R.drawable.i_1jujue);
                }else if (leavelist.get(position).getState().equals("2")){
                    holder.tv_state.setTextColor(Color.parseColor("#999999"));
                    holder.iv_state.setImageResource(R.drawable.i_1dengdai);
                    // A waiting step assigned to "我" shows its time and no button; any other
                    // assignee gets the button in place of the time.
                    if (leavelist.get(position).getAssigneeName().equals("我")){
                        holder.tv_time.setVisibility(View.VISIBLE);
                        holder.mButton.setVisibility(View.GONE);
                    }else{
                        // INVISIBLE rather than GONE keeps the time's space in the layout while
                        // the button is shown.
                        holder.tv_time.setVisibility(View.INVISIBLE);
                        holder.mButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                if (mBtnListener != null) {
                    holder.mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBtnListener.btnlistener(outlist.get(position).getUserId());
                        }
                    });
                }
                // Here the state styling runs before the texts are set; the order does not change
                // the result because styling touches color, icon and visibility while the later
                // lines set only text.
                if (outlist.get(position).getState().equals("0")){
                    holder.tv_state.setTextColor(Color.parseColor("#66cb77"));
                    holder.iv_state.setImageResource(R.drawable.i_1tongyi);
                }else if (outlist.get(position).getState().equals("1")){
                    holder.tv_state.setTextColor(Color.parseColor("#ff3f3e"));
                    holder.iv_state.setImageResource(R.drawable.i_1jujue);
                }else if (outlist.get(position).getState().equals("2")){
                    holder.tv_state.setTextColor(Color.parseColor("#999999"));
                    holder.iv_state.setImageResource(R.drawable.i_1dengdai);
                    if (outlist.get(position).getAssigneeName().equals("我")){
                        holder.tv_time.setVisibility(View.VISIBLE);
                        holder.mButton.setVisibility(View.GONE);
                    }else{
                        holder.tv_time.setVisibility(View.INVISIBLE);
                        holder.mButton.setVisibility(View.VISIBLE);
                    }

                }
                holder.tv_name.setText(outlist.get(position).getAssigneeName());
                holder.tv_state.setText(outlist.get(position).getActivityName());
                holder.tv_time.setText(outlist.get(position).getEndTime());
                if (position==outlist.size()-1){
                    holder.view.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (mBtnListener != null) {
                    holder.mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBtnListener.btnlistener(chuchailist.get(position).getUserId());
                        }
                    });
                }
                holder.tv_name.setText(chuchailist.get(position).getAssigneeName());
                holder.tv_state.setText(chuchailist.get(position).getActivityName());
                holder.tv_time.setText(chuchailist.get(position).getEndTime());
                if (position==chuchailist.size()-1){
                    holder.view.setVisibility(View.GONE);
                }
                // State "2" is tested before "1" here; the three values are distinct strings, so
                // the order gives the same outcome as in cases 0 and 1.
                if (chuchailist.get(position).getState().equals("0")){
                    holder.tv_state.setTextColor(Color.parseColor("#66cb77"));
                    holder.iv_state.setImageResource(R.drawable.i_1tongyi);
                }else if (chuchailist.get(position).getState().equals("2")){
                    holder.tv_state.setTextColor(Color.parseColor("#999999"));
                    holder.iv_state.setImageResource(R.drawable.i_1dengdai);
                    if (chuchailist.get(position).getAssigneeName().equals("我")){
                        holder.tv_time.setVisibility(View.VISIBLE);
                        holder.mButton.setVisibility(View.GONE);
                    }else{
                        holder.tv_time.setVisibility(View.INVISIBLE);
                        holder.mButton.setVisibility(View.VISIBLE);
                    }

                }else if (chuchailist.get(position).getState().equals("1")){
                    holder.tv_state.setTextColor(Color.parseColor("#ff3f3e"));
                    holder.iv_state.setImageResource(R.drawable.i_1jujue);
                }
                break;
            case 3:
                if (mBtnListener != null) {
                    holder.mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBtnListener.btnlistener(jiabanlist.get(position).getUserId());
                        }
                    });
                }
                holder.tv_name.setText(jiabanlist.get(position).getAssigneeName());
                holder.tv_state.setText(jiabanlist.get(position).getActivityName());
                holder.tv_time.setText(jiabanlist.get(position).getEndTime());
                if (position==jiabanlist.size()-1){
                    holder.view.setVisibility(View.GONE);
                }
                if (jiabanlist.get(position).getState().equals("0")){
                    holder.tv_state.setTextColor(Color.parseColor("#66cb77"));
                    holder.iv_state.setImageResource(R.drawable.i_1tongyi);
                }else if (jiabanlist.get(position).getState().equals("2")){
                    holder.tv_state.setTextColor(Color.parseColor("#999999"));
                    holder.iv_state.setImageResource(R.drawable.i_1dengdai);
                    if (jiabanlist.get(position).getAssigneeName().equals("我")){
                        holder.tv_time.setVisibility(View.VISIBLE);
                        holder.mButton.setVisibility(View.GONE);
                    }else{
                        holder.tv_time.setVisibility(View.INVISIBLE);
                        holder.mButton.setVisibility(View.VISIBLE);
                    }

                }else if (jiabanlist.get(position).getState().equals("1")){
                    holder.tv_state.setTextColor(Color.parseColor("#ff3f3e"));
                    holder.iv_state.setImageResource(R.drawable.i_1jujue);
                }
                break;
            case 4:
                if (mBtnListener != null) {
                    holder.mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBtnListener.btnlistener(yonglist.get(position).getUserId());
                        }
                    });
                }
                holder.tv_name.setText(yonglist.get(position).getAssigneeName());
                holder.tv_state.setText(yonglist.get(position).getActivityName());
                holder.tv_time.setText(yonglist.get(position).getEndTime());
                if (position==yonglist.size()-1){
                    holder.view.setVisibility(View.GONE);
                }
                if (yonglist.get(position).getState().equals("0")){
                    holder.tv_state.setTextColor(Color.parseColor("#66cb77"));
                    holder.iv_state.setImageResource(R.drawable.i_1tongyi);
                }else if (yonglist.get(position).getState().equals("2")){
                    holder.tv_state.setTextColor(Color.parseColor("#999999"));
                    holder.iv_state.setImageResource(R.drawable.i_1dengdai);
                    if (yonglist.get(position).getAssigneeName().equals("我")){
                        holder.tv_time.setVisibility(View.VISIBLE);
                        holder.mButton.setVisibility(View.GONE);
                    }else{
                        holder.tv_time.setVisibility(View.INVISIBLE);
                        holder.mButton.setVisibility(View.VISIBLE);
                    }

                }else if (yonglist.get(position).getState().equals("1")){
                    holder.tv_state.setTextColor(Color.parseColor("#ff3f3e"));
                    holder.iv_state.setImageResource(R.drawable.i_1jujue);
                }
                break;
        }

        // Runs after the switch so it overrides any button the state logic turned on. from is
        // checked for null first because the two-argument constructor leaves it null.
        if (from != null && from.equals("sp")) {
          holder.mButton.setVisibility(View.GONE);
        }
        if (from != null && from.equals("抄送")) {
            holder.mButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Starts at 0 so a null list or a type outside 0 to 4 yields an empty list.
        int size = 0;
        switch (type){
            case 0:
                if (leavelist!=null){
                    size=leavelist.size();
                }
                break;
            case 1:
                if (outlist!=null){
                    size=outlist.size();
                }
                break;
            case 2:
                if (chuchailist!=null){
                    size=chuchailist.size();
                }
                break;
            case 3:
                if (jiabanlist!=null){
                    size=jiabanlist.size();
                }
                break;
            case 4:
                if (yonglist!=null) {
                    size = yonglist.size();
                }
                break;
        }

        return size;
    }
    /**
     * Affects what is shown only when type is 0. Passing null makes the count 0.
     */
    public void setLeaveDatas(List<SpLeaveDetailsBean.BodyBean.DataBean.ProcessBean> list){
        leavelist = list;
        notifyDataSetChanged();
    }
    /**
     * Read only when type is 1; like the other setters it redraws every row.
     */
    public void setOutlist(List<GoOutDetailBean.BodyBean.DataBean.ProcessBean> list){
        outlist = list;
        notifyDataSetChanged();
    }
    /**
     * Read only when type is 2.
     */
    public void setChulist(List<ChuChaiDetailBean.BodyBean.DataBean.ProcessBean> list){
        chuchailist = list;
        notifyDataSetChanged();
    }
    /**
     * Read only when type is 3.
     */
    public void setJialist(List<JiaBanDetailBean.BodyBean.DataBean.ProcessBean> list){
        jiabanlist = list;
        notifyDataSetChanged();
    }
    /**
     * Read only when type is 4.
     */
    public void setYonglist(List<YongyinDetailBean.BodyBean.DataBean.ProcessBean> list){
        yonglist = list;
        notifyDataSetChanged();
     }
    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class StateInfoViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_state;
        TextView tv_name,tv_state,tv_time,tv_detail;
        Button mButton;
        ImageView view;

        public StateInfoViewHolder(View itemView) {
            super(itemView);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_state = (TextView)itemView.findViewById(R.id.tv_state);
            tv_time = (TextView)itemView.findViewById(R.id.tv_time);
            tv_detail = (TextView)itemView.findViewById(R.id.tv_detail_info);
            mButton = (Button)itemView.findViewById(R.id.btn_remind);
            // view_line is the divider that onBindViewHolder hides on the last row.
            view = (ImageView) itemView.findViewById(R.id.view_line);

        }
    }

    /**
     * Receives the userId of the step whose remind button was tapped.
     */
    public interface BtnListener {
        void btnlistener(String userId);
    }
}
