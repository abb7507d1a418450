/*
 * Helpers for lists nested in scrolling layouts. One fixes a ListView's height to the sum of its
 * measured rows and dividers; the other passes a header view to a RecyclerView whose adapter is
 * the header-and-footer type, and does nothing for any other adapter.
 */
package com.caltetec.ruiHuaOA.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.caltetec.ruiHuaOA.ui.attendance.HeaderAndFooterRecyclerViewAdapter;

public class RecyclerViewUtils {
    /** Sizes a ListView inside a scroll view to the total height of its items. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        // Once the list has been laid out, rows are measured at most as wide as it is. Before that
        // its width is 0, so the width is left unspecified and text is not wrapped to the list's
        // width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth() : 0,
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // A new row view is built for every position, with no view to reuse, so the cost grows
            // with the adapter's count.
            View item = adapter.getView(i, null, listView);
            // Rows without layout params are given full width and wrap-content height before they
            // are measured.
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 50 px with a 2 px divider give 150 + 2*2 = 154
        // px. An empty adapter gives 0.
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** Puts a header view on a RecyclerView whose adapter is a HeaderAndFooterRecyclerViewAdapter. */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            ((HeaderAndFooterRecyclerViewAdapter) adapter).setHeaderView(view);
        }
    }
}
