/*
 * Shows one checkbox row per string in the week array and reports every check change to a listener
 * with the row's position. WorkDayActivity supplies the seven day labels and turns each reported
 * change into its stored day values.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.caltetec.ruiHuaOA.R;

public class WorkDayRecyAdapter extends RecyclerView.Adapter<WorkDayRecyAdapter.MyViewHolder> {

    private Context mContext;
    private String[] week;

    public WorkDayRecyAdapter(Context context, String[] week) {
        mContext = context;
        this.week = week;

    }

    public interface ItemCheckedListener{
        void setItemCheckedLisener(View v, int position,boolean ischecked);
    }

    ItemCheckedListener mListener;

    public void setItemCheckedListener(ItemCheckedListener mListener){
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_workday, parent,false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.mCheckBox.setText(week[position]);
        // The change listener is attached only if one was registered before the row is bound. The
        // activity registers it in initView.
        if (mListener != null){
            holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                    // The position is fixed when the row is bound, and the activity maps it to a
                    // day field.
                    mListener.setItemCheckedLisener(holder.mCheckBox,position,ischecked);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows.
        return week == null ? 0 : week.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        CheckBox mCheckBox;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The checkbox is looked up once per holder and reused on every bind.
            mCheckBox = (CheckBox) itemView.findViewById(R.id.check_day);
        }
    }
}
