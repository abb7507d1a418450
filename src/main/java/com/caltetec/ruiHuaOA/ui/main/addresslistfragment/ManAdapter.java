/*
 * Binds a list of members to rows of R.layout.item_man and reports row taps as selection changes.
 * Data comes in through setData, which stores the bean, resets the per-position select flags and
 * rebinds everything. setSelect installs a map of already chosen member ids, and each bind reads
 * it to restore the row's checkbox. When a ManClick is set, a tap on a row flips its checkbox,
 * posts a MessageEvent_selectNum on the default EventBus and then calls the listener. erji_map and
 * the other map fields are static, so every ManAdapter instance shares them.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.Contacts_selectBean;
import com.caltetec.ruiHuaOA.bean.MemberBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_selectNum;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Member list rows: avatar, name, the department string given to the constructor, an admin badge,
 * and a checkbox shown only when the type is "124". Saved ticks are restored by member id.
 */
public class ManAdapter extends RecyclerView.Adapter<ManAdapter.ManViewHolder> {

    private Context mContext;
    private MemberBean mMemberBean;
    private String userId, department = "";
    /**
     * Tick state keyed by row index. initMap fills it with false, and every checkbox change during
     * a bind or a tap writes into it.
     */
    Map<Integer, Boolean> select = new HashMap<>();


    /**
     * flag stays null here, so rows built through this constructor keep the checkbox hidden, and
     * the static maps are not created.
     */
    public ManAdapter(Context context, String ID, String one) {
        mContext = context;
        userId = ID;
        department = one;

    }


    private String flag;
    private Contacts_selectBean mSelectBean;
    private static Map<String, String> erji_info_Map;
    private static Map<String, Map<String, String>> erji_map;
    private static Map<String, Map<String, Map<String, String>>> select_info;


    /**
     * Each call replaces the static erji_info_Map and select_info with new empty maps for all
     * instances, but erji_map is left as it was, so an earlier setSelect still applies.
     */
    public ManAdapter(Context context, String type, String userId, String depart) {
        mContext = context;
        flag = type;
        this.userId = userId;
        department = depart;
        mSelectBean = new Contacts_selectBean();
        erji_info_Map = new HashMap<>();
        select_info = new HashMap<>();
    }

    /**
     * Needs setData to have stored a bean first. For three members it puts {0=false, 1=false,
     * 2=false}; since the map is not cleared, keys from a longer earlier list remain.
     */
    private void initMap() {
        for (int i = 0; i < mMemberBean.getBody().getData().size(); i++) {
            select.put(i, false);
        }
    }

    int position;
    ManClick mManClick;

    public void setManClick(ManClick manClick) {
        mManClick = manClick;
    }

    public interface ManClick {
        void ClickListener(int pos, boolean ischeck);
    }


    @Override
    public ManViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_man,
                parent, false);
        return new ManViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ManViewHolder holder, final int position) {
        final MemberBean.BodyBean.DataBean dataBean = mMemberBean.getBody().getData().get(position);
        // With type "124" every bind posts a MessageEvent_selectNum with null id, photo and name
        // and a false state, besides showing the checkbox.
        if (flag != null && flag.equals("124")) {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new MessageEvent_selectNum(null, false, null, null));
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
        }
        if (dataBean.getIsgly() == 1) {
            holder.tv_right.setVisibility(View.VISIBLE);
            holder.tv_right.setBackgroundResource(R.drawable.i_guanliyuan);
        } else {
            holder.tv_right.setVisibility(View.GONE);
        }
        // A null photo loads the default avatar directly, so a recycled row never keeps the
        // previous member's image.
        if (dataBean.getPhoto() != null) {
            Glide.with(mContext).load(dataBean.getPhoto().toString()).error(R.drawable.i_wulianxiren).into(holder.mCircleImageView);
        } else {
            Glide.with(mContext).load(R.drawable.i_wulianxiren).into(holder.mCircleImageView);
        }
        Log.i("ContentValues", "onBindViewHolder: " + dataBean.getName());
        holder.mTextView_name.setText(dataBean.getName());
        holder.mTextView_depart.setText(department);
        if (mManClick != null) {
            holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the checkbox here also fires the checkbox listener below, so select
                    // holds the new state before the event is posted.
                    if (holder.mCheckBox.isChecked()) {
                        holder.mCheckBox.setChecked(false);
                        if (dataBean.getPhoto() != null) {
                            EventBus.getDefault().post(new MessageEvent_selectNum(dataBean.getId(), false, dataBean.getPhoto().toString(), dataBean.getName()));
                        } else {
                            EventBus.getDefault().post(new MessageEvent_selectNum(dataBean.getId(), false, null, dataBean.getName()));
                        }
                    } else {
                        holder.mCheckBox.setChecked(true);
                        if (dataBean.getPhoto() != null) {
                            EventBus.getDefault().post(new MessageEvent_selectNum(dataBean.getId(), true, dataBean.getPhoto().toString(), dataBean.getName()));
                        } else {
                            EventBus.getDefault().post(new MessageEvent_selectNum(dataBean.getId(), true, null, dataBean.getName()));
                        }
                    }
                    // position is the index captured when the row was bound; the state passed is
                    // the one just set.
                    mManClick.ClickListener(position, holder.mCheckBox.isChecked());
                }
            });
        }

        // Because this listener is installed before the restore below, the setChecked calls there
        // replace the previous bind's listener first and then record the restored state in select
        // under this row's index.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                select.put(position, b);
                Log.i("check", "onCheckedChanged: " + b + position);
            }
        });

        // erji_map keys are member ids. Any non-null entry means checked. A null or empty map
        // clears every row.
        if (erji_map != null && erji_map.size() != 0) {
            if (erji_map.get(dataBean.getId()) != null) {
                holder.mCheckBox.setChecked(true);

            } else {
                holder.mCheckBox.setChecked(false);
            }
        } else {
            holder.mCheckBox.setChecked(false);
        }


    }

    /**
     * pos must be a key of select, meaning a row index after setData. A missing key returns null,
     * and unboxing it throws a NullPointerException.
     */
    public void setSelectItem(final int pos) {
        if (select.get(pos)) {
            select.put(pos, false);
        } else {
            select.put(pos, true);
        }
        notifyItemChanged(pos);
    }


    class ManViewHolder extends RecyclerView.ViewHolder {

        CheckBox mCheckBox;
        RelativeLayout mRelativeLayout;
        TextView tv_right;
        CircleImageView mCircleImageView;
        TextView mTextView_name;
        TextView mTextView_depart;

        public ManViewHolder(View itemView) {
            super(itemView);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_man);
            tv_right = (TextView) itemView.findViewById(R.id.tv_man_right);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.iv_man_icon);
            mTextView_name = (TextView) itemView.findViewById(R.id.tv_man_name);
            mTextView_depart = (TextView) itemView.findViewById(R.id.tv_department);
        }
    }

    /**
     * Call this before rows are bound: initMap and onBindViewHolder read mMemberBean without a
     * null check, while getItemCount reports 0 until then.
     */
    public void setData(MemberBean memberBean) {

        mMemberBean = memberBean;
        initMap();
        Log.i("ContentValues", "setData: 赋值成功");
        notifyDataSetChanged();

    }

    /**
     * This assigns the static field, so the chosen ids apply to every instance. The rebind resets
     * each checkbox from the new map.
     */
    public void setSelect(Map<String, Map<String, String>> erji_map) {
        this.erji_map = erji_map;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mMemberBean != null) {
            Log.i("ContentValues", "getItemCount: " + mMemberBean.getBody().getData().size());
        }
        return mMemberBean == null ? 0 : mMemberBean.getBody().getData().size();
    }
}
