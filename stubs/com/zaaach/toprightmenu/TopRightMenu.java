// Stand-in for com.zaaach.toprightmenu.TopRightMenu (zaaach TopRightMenu): a PopupWindow with a list of
// icon+text entries dropped under a view; a tap closes it and reports the entry's position.
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopRightMenu {
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity activity;
    private final PopupWindow popup;
    private final List<MenuItem> items = new ArrayList<>();
    private OnMenuItemClickListener listener;
    private boolean showIcon = true, dim = true, animate = true;
    private int animationStyle = -1;

    public TopRightMenu(Activity activity) {
        this.activity = activity;
        popup = new PopupWindow(activity);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOnDismissListener(() -> setAlpha(1f));
    }

    public TopRightMenu setWidth(int width) { popup.setWidth(width); return this; }
    public TopRightMenu setHeight(int height) { popup.setHeight(height); return this; }
    public TopRightMenu showIcon(boolean show) { showIcon = show; return this; }
    public TopRightMenu dimBackground(boolean dim) { this.dim = dim; return this; }
    public TopRightMenu needAnimationStyle(boolean need) { animate = need; return this; }
    public TopRightMenu setAnimationStyle(int style) { animationStyle = style; return this; }
    public TopRightMenu addMenuList(List<MenuItem> list) { items.addAll(list); return this; }
    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener l) { listener = l; return this; }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = new TextView(activity);
            row.setId(activity.getResources().getIdentifier("trm_menu_item", "id", activity.getPackageName()));
            row.setText(items.get(i).getText());
            row.setTextColor(Color.BLACK);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            if (showIcon) row.setCompoundDrawablesWithIntrinsicBounds(items.get(i).getIcon(), 0, 0, 0);
            row.setOnClickListener(v -> {
                popup.dismiss();
                if (listener != null) listener.onMenuItemClick(position);
            });
            list.addView(row, new LinearLayout.LayoutParams(-1, 0, 1));
        }
        popup.setContentView(list);
        if (animate && animationStyle != -1) popup.setAnimationStyle(animationStyle);
        if (dim) setAlpha(0.7f);
        popup.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
