package com.caltetec.ruiHuaOA.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/** A GridLayoutManager for grids inside scroll views (wrap_content measures all its items). */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
