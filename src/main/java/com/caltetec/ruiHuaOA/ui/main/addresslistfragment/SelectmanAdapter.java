/*
 * Shows a checkable list of people from a Contacts bean's getBody().getGroup(), using a row layout
 * chosen by the caller. Checked rows are recorded in selectedIds by contact id rather than by row.
 * Because of that, recycled rows show the right state, and the selection carries over when setData
 * supplies contacts with the same ids. Each tap also posts a MessageEvent_selectNum on the default
 * EventBus and then calls the listener.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.Contacts;
import com.caltetec.ruiHuaOA.event.MessageEvent_selectNum;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

public class SelectmanAdapter extends RecyclerView.Adapter<SelectmanAdapter.ContactsViewHolder
        > {
    private Context mContext;
    private Contacts contacts;

    private int layoutId;
    /**
     * Ids of checked contacts. Being a set, it holds an id once however often it is added, and the
     * contains check in onBindViewHolder stays cheap.
     */
    private final Set<Object> selectedIds = new HashSet<Object>();
    ItemClickListener mListener;


    public SelectmanAdapter(Context context, int layoutId) {
        mContext = context;
        this.layoutId = layoutId;
    }


    public interface ItemClickListener

    {
        /**
         * isChecked is the state after the tap has toggled it.
         */
        void OnItemClickListener(int position, boolean isChecked);
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with parent as root (not attached), so the row root's XML layout params are applied.
        View headView = inflater.inflate(this.layoutId, parent, false);
        return new ContactsViewHolder(headView);
    }


    @Override
    public void onBindViewHolder(final ContactsViewHolder holder, final int position) {
        // Rows always show the check box, whatever visibility the layout gives it.
        holder.mCheckBox.setVisibility(View.VISIBLE);
        // Set from selectedIds on every bind, because a recycled holder may still show the
        // previous row's check.
        holder.mCheckBox.setChecked(selectedIds.contains(contacts.getBody().getGroup().get(position).getId()));
        // Glide shows bg_pic_yuan when the photo fails to load.
        Glide.with(mContext).load(contacts.getBody().getGroup().get(position).getPhoto())
                .error(R.drawable.bg_pic_yuan)
                .into(holder.mCircleImageView);
        holder.tvName.setText(contacts.getBody().getGroup().get(position).getName());

        // With no listener set, rows get no click handler, so taps neither toggle the row nor post
        // events.
        if (mListener != null) {
            holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checked state is kept by contact id in the adapter. A tap flips it and posts
                    // the new state on EventBus, and then the listener receives that same state.
                    if (holder.mCheckBox.isChecked()) {
                        holder.mCheckBox.setChecked(false);
                        selectedIds.remove(contacts.getBody().getGroup().get(position).getId());
                        EventBus.getDefault().post(new MessageEvent_selectNum(contacts.getBody().getGroup().get(position).getId(), false,
                                contacts.getBody().getGroup().get(position).getPhoto()
                                , contacts.getBody().getGroup().get(position).getName()));

                    } else {
                        holder.mCheckBox.setChecked(true);
                        selectedIds.add(contacts.getBody().getGroup().get(position).getId());
                        EventBus.getDefault().post(new MessageEvent_selectNum(contacts.getBody().getGroup().get(position).getId(), true,
                                contacts.getBody().getGroup().get(position).getPhoto()
                                , contacts.getBody().getGroup().get(position).getName()));

                    }
                    // Reads the check box after the toggle above. For example, right after an
                    // unchecked row is tapped, the listener gets true.
                    mListener.OnItemClickListener(position,holder.mCheckBox.isChecked());

                }
            });
        }
    }


    /**
     * Replaces the whole list but keeps selectedIds, so contacts whose ids were checked before
     * show as checked again.
     */
    public void setData(Contacts newContacts) {
        contacts = newContacts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Shows an empty list until setData supplies contacts.
        if (contacts == null) {
            return 0;
        } else {
            return contacts.getBody().getGroup().size();
        }
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CircleImageView mCircleImageView;
        LinearLayout mLinearLayout;
        CheckBox mCheckBox;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            mCheckBox= (CheckBox) itemView.findViewById(R.id.checkbox);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_link);


        }
    }


}
