/*
 * Reserves a strip of mSize px to the right of and below every child, and paints both strips in
 * one colour underneath the items.
 */
package com.caltetec.ruiHuaOA.ui.main.workfragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Grid lines of the given width (px) and colour on the right and bottom of each cell. */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSize;
    private final Paint mPaint = new Paint();

    public GridDividerItemDecoration(int px, int color) {
        mSize = px;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with 2 px: a 100×100 cell takes up 102×102 of the grid.
        outRect.set(0, 0, mSize, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            // The right strip extends mSize past the bottom to fill the corner where the lines
            // cross. For a 100×100 cell at (0,0) it covers (100,0)-(102,102), and the bottom strip
            // covers (0,100)-(100,102).
            c.drawRect(v.getRight(), v.getTop(), v.getRight() + mSize, v.getBottom() + mSize, mPaint);
            c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + mSize, mPaint);
        }
    }
}
