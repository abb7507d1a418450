/*
 * Feeds a list view with attachment rows. Each row reuses the recycled view if one is given,
 * otherwise it inflates the layout passed to the constructor. It then writes the item's attachment
 * name into item_backlog_text_one, so that layout must contain a TextView with that id.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;

import java.util.List;

/**
 * Inflates the given row layout for each item and shows the file name in it.
 */
public class BacklogOneTextListViewAdopter extends ArrayAdapter<BacklogOneTextListViewData> {
    /**
     * Row layout id, kept for inflating in getView.
     */
    private int resource;

    public BacklogOneTextListViewAdopter(Context context, int resource, List<BacklogOneTextListViewData> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        BacklogOneTextListViewData data = getItem(position);
        ((TextView) view.findViewById(R.id.item_backlog_text_one)).setText(data.getAttachmentName());
        return view;
    }
}
