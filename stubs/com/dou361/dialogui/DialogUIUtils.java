// Stand-in for com.dou361.dialogui.DialogUIUtils (dou361 DialogUI): a dialog around a caller's view, and a
// sheet of text items with a bottom button; plain Dialogs.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.dialogui.bean.BuildBean;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;

import java.util.List;

public class DialogUIUtils {

    public static BuildBean showCustomAlert(Context context, View contentView, int gravity, boolean cancelable, boolean outsideTouchable) {
        if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
        return new BuildBean(dialog(context, contentView, gravity, cancelable, outsideTouchable, false));
    }

    public static BuildBean showSheet(Context context, List<TieBean> items, String bottomText, int gravity,
                                      boolean cancelable, boolean outsideTouchable, final DialogUIItemListener listener) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        final Dialog[] holder = new Dialog[1];
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final String title = items.get(i).getTitle();
            list.addView(row(context, title, v -> {
                dismiss(holder[0]);
                listener.onItemClick(title, position);
            }));
        }
        if (bottomText != null && bottomText.length() > 0) {
            list.addView(row(context, bottomText, v -> {
                dismiss(holder[0]);
                listener.onBottomBtnClick();
            }));
        }
        holder[0] = dialog(context, list, gravity, cancelable, outsideTouchable, true);
        return new BuildBean(holder[0]);
    }

    public static void dismiss(Dialog... dialogs) {
        for (Dialog d : dialogs) {
            if (d != null && d.isShowing()) d.dismiss();
        }
    }

    private static TextView row(Context context, String text, View.OnClickListener l) {
        TextView t = new TextView(context);
        t.setId(context.getResources().getIdentifier("dialogui_item", "id", context.getPackageName()));
        t.setText(text);
        t.setTextColor(Color.BLACK);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setOnClickListener(l);
        return t;
    }

    private static Dialog dialog(Context context, View content, int gravity, boolean cancelable, boolean outside, boolean fullWidth) {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(content);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(outside);
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            w.setGravity(gravity);
            if (fullWidth) w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }
}
