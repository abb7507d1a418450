/*
 * Binds a list of Contact rows into a RecyclerView with a layout id chosen by the caller; that
 * layout must contain tv_index and tv_name. Each row shows the name, plus the index letter if it
 * starts a group. Taps go to an optional listener with the row position and the view. The list is
 * used as given, not copied.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.Contact;

import java.util.List;

/**
 * Contacts grouped by index letter: the letter shows on the first row of its group.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {
    private List<Contact> contacts;
    private int layoutId;
    private ItemClickListener mListener;

    public ContactsAdapter(List<Contact> contacts, int layoutId) {
        this.contacts = contacts;
        this.layoutId = layoutId;
    }

    public interface ItemClickListener {
        void OnItemClickListener(int position, View view);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactsViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder, final int position) {
        Contact contact = contacts.get(position);
        // Headers rely on the list being sorted by index so that each group is contiguous, and
        // getIndex must be non-null. Example: indexes A, A, B show the letter on rows 0 and 2
        // only.
        boolean first = position == 0 || !contacts.get(position - 1).getIndex().equals(contact.getIndex());
        holder.tvIndex.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.tvIndex.setText(contact.getIndex());
        holder.tvName.setText(contact.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured when the row was bound.
                    mListener.OnItemClickListener(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return contacts == null ? 0 : contacts.size();
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {
        TextView tvIndex;
        TextView tvName;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
