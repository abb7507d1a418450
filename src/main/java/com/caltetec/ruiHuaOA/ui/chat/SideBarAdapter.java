/*
 * Lists contacts grouped by first letter so a side letter bar can jump to a group. getView shows
 * the letter only on the first row of each run of equal letters, so the list must already be
 * ordered by letter. getPositionForLetter finds where a run starts by a linear scan. The list is
 * held by reference, not copied.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltetec.ruiHuaOA.R;

import java.util.List;

/**
 * Friends list sorted by first letter: the letter shows on the first row of its group.
 */
public class SideBarAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyFriendActivity.ContactsModel> mList;
    private int layoutId;

    public SideBarAdapter(Context context, List<MyFriendActivity.ContactsModel> list, int layoutId) {
        mContext = context;
        mList = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list reads as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyFriendActivity.ContactsModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** First row whose letter is the given one, or -1. */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < getCount(); i++) {
            // letter must not be null; a row whose first letter is null never matches.
            if (letter.equals(mList.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        }
        MyFriendActivity.ContactsModel model = mList.get(position);
        TextView letter = (TextView) convertView.findViewById(R.id.side_bar_letter);
        // Example: letters A, A, B show the letter on rows 0 and 2. A row with a null letter
        // always shows the letter view, with no text.
        boolean first = position == 0 || model.getFirstLetter() == null
                || !model.getFirstLetter().equals(mList.get(position - 1).getFirstLetter());
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(model.getFirstLetter());
        ((TextView) convertView.findViewById(R.id.side_bar_name)).setText(model.getName());
        ((TextView) convertView.findViewById(R.id.side_bar_bumen)).setText(model.getBuMen());
        // A failed head image load shows the default contact image.
        Glide.with(mContext).load(model.getHaedUrl()).error(R.drawable.i_wulianxiren)
                .into((ImageView) convertView.findViewById(R.id.side_bar_headimg));
        return convertView;
    }
}
