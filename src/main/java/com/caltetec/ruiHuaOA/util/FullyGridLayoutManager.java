package com.caltetec.ruiHuaOA.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

/** A GridLayoutManager for grids inside scroll views (wrap_content measures all its items). */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /** Under a scroll view's unspecified height the size hint is ignored, so every item is laid out (as before Android 6). */
    @Override
    public int getHeight() {
        return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? 0 : super.getHeight();
    }
}
