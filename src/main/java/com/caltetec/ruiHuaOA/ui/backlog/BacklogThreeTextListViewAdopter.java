/*
 * Feeds a list view with contact rows. Each row reuses the recycled view if given, otherwise it
 * inflates the constructor's layout. It then writes the client name, contact name and mobile into
 * item_backlog_text_one, _two and _three, so the layout must contain all three TextViews.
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
 * Inflates the given row layout for each item and shows the three texts in it.
 */
public class BacklogThreeTextListViewAdopter extends ArrayAdapter<BacklogThreeTextListViewData> {
    /**
     * Row layout id used when no recycled view is passed in.
     */
    private int resource;

    public BacklogThreeTextListViewAdopter(Context context, int resource, List<BacklogThreeTextListViewData> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        BacklogThreeTextListViewData data = getItem(position);
        ((TextView) view.findViewById(R.id.item_backlog_text_one)).setText(data.getClientName());
        ((TextView) view.findViewById(R.id.item_backlog_text_two)).setText(data.getLinkman());
        ((TextView) view.findViewById(R.id.item_backlog_text_three)).setText(data.getLinkMobile());
        return view;
    }
}
