/*
 * Shows the contacts in the group list of a Contacts bean's body. Each row has a photo loaded by
 * Glide and a name, and is inflated from a layout id the caller supplies. setData stores the bean
 * and refreshes. getItemCount returns the group list's size, or zero while no bean is set. When an
 * ItemClickListener is set, tapping a row reports its position and the row's LinearLayout.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.bean.Contacts;

import de.hdodenhof.circleimageview.CircleImageView;

public class LinkManAdapter extends RecyclerView.Adapter<LinkManAdapter.ContactsViewHolder> {
    private Context mContext;

    /**
     * The layout given by resLayoutId must contain iv_avatar, tv_name and ll_link, because
     * ContactsViewHolder looks them up and binding uses them.
     */
    public LinkManAdapter(Context context, int resLayoutId) {
        mContext = context;
        layoutId = resLayoutId;
    }
    ItemClickListener mListener;
    public  void setOnItemClickListener(ItemClickListener itemClickListener){
        mListener = itemClickListener;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while Glide loads photos with the context passed to
        // the constructor.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With parent as root (not attached), the layout_* attributes on the layout's root are applied from XML.
        View view = inflater.inflate(layoutId, parent, false);
        ContactsViewHolder holder = new ContactsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ContactsViewHolder holder, final int position) {
        // A failed photo load shows bg_pic_yuan instead.
        Glide.with(mContext).load(contacts.getBody().getGroup().get(position).getPhoto())
                .error(R.drawable.bg_pic_yuan).into(holder.mCircleImageView);
        holder.tvName.setText(contacts.getBody().getGroup().get(position).getName());
        Log.i("yu", "常用联系人姓名填充....." + contacts.getBody().getGroup().get(position).getName());
        // A handler is attached only when a listener exists, so the listener must be set before
        // rows are bound for taps to reach it.
        if (mListener!=null){
            holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time, not one looked up when the row
                    // is tapped.
                    mListener.OnItemClickListener(position,holder.mLinearLayout);
                }
            });
        }

    }

    private Contacts contacts;
    /**
     * The layout resource inflated for every row, fixed by the constructor.
     */
    private int layoutId;

    public void setData(Contacts contact) {
        contacts = contact;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Assumes the body and its group list exist whenever a bean is set; only a null bean
        // yields zero.
        return contacts == null ? 0 : contacts.getBody().getGroup().size();
    }

    public interface ItemClickListener{
        void OnItemClickListener(int position, View view);
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout;
        CircleImageView mCircleImageView;
        TextView tvName;

        public ContactsViewHolder(View itemView) {
            super(itemView);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            mLinearLayout = (LinearLayout)itemView.findViewById(R.id.ll_link);

        }
    }
}
