/*
 * Feeds a list view with two-text rows. Each row reuses the recycled view if given, otherwise it
 * inflates the constructor's layout. It then puts textOne in item_backlog_text_one and textTwo in
 * item_backlog_text_two, so the layout needs both ids.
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
 * Inflates the given row layout for each item and shows both texts in it.
 */
public class BacklogTowTextListViewAdopter extends ArrayAdapter<BacklogTowTextListViewData> {
    /**
     * Row layout id used when no recycled view is passed in.
     */
    private int resource;

    public BacklogTowTextListViewAdopter(Context context, int resource, List<BacklogTowTextListViewData> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        BacklogTowTextListViewData data = getItem(position);
        ((TextView) view.findViewById(R.id.item_backlog_text_one)).setText(data.getTextOne());
        ((TextView) view.findViewById(R.id.item_backlog_text_two)).setText(data.getTextTwo());
        return view;
    }
}
