// Stand-in for com.jzxiang.pickerview.TimePickerDialog (jzxiang TimePickerDialog): a bottom dialog with one
// NumberPicker per field of its Type; "sure" hands the picked time (not before the minimum) to the callback.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};
    private static final String[] NAMES = {"year", "month", "day", "hour", "minute"};
    private Type type = Type.ALL;
    private OnDateSetListener callBack;
    private String cancelText = "取消", sureText = "确定", title = "";
    private int themeColor = Color.parseColor("#00bcd4"), textSize = 16, textColor = Color.BLACK;
    private boolean cyclic = true;
    private long minMillis = Long.MIN_VALUE;
    private final NumberPicker[] pickers = new NumberPicker[5];

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content(getActivity()));
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * This stub uses the platform's NumberPicker for each field, while the library draws its own
     * wheel views, so the look and scrolling differ from the real dialog.
     */
    private View content(Context c) {
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(themeColor);
        bar.addView(text(c, cancelText, "picker_cancel", v -> dismiss()), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(text(c, title, null, null), new LinearLayout.LayoutParams(0, -2, 2));
        bar.addView(text(c, sureText, "picker_sure", v -> {
            if (callBack != null) callBack.onDateSet(this, Math.max(minMillis, picked().getTimeInMillis()));
            dismiss();
        }), new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(c);
        row.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        if (now.getTimeInMillis() < minMillis) now.setTimeInMillis(minMillis);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillis == Long.MIN_VALUE ? System.currentTimeMillis() : minMillis);
        int minYear = minMillis == Long.MIN_VALUE ? now.get(Calendar.YEAR) - 50 : min.get(Calendar.YEAR);
        int[][] ranges = {{minYear, now.get(Calendar.YEAR) + 30}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        for (int f : type.fields) {
            final String unit = UNITS[f];
            NumberPicker p = new NumberPicker(c);
            p.setId(c.getResources().getIdentifier("picker_" + NAMES[f], "id", c.getPackageName()));
            p.setMinValue(ranges[f][0]);
            p.setMaxValue(ranges[f][1]);
            p.setValue(now.get(FIELDS[f]) + (f == 1 ? 1 : 0));
            p.setFormatter(v -> v + unit);
            p.setWrapSelectorWheel(cyclic);
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker has text size and colour setters only from API 29, so below that this
            // stub ignores the wheel text size and colour from the Builder.
            if (Build.VERSION.SDK_INT >= 29) {
                p.setTextSize(textSize * c.getResources().getDisplayMetrics().scaledDensity);
                p.setTextColor(textColor);
            }
            if (f < 2) p.setOnValueChangedListener((picker, o, n) -> fitDays());
            pickers[f] = p;
            row.addView(p, new LinearLayout.LayoutParams(-2, -2));
        }
        fitDays();
        root.addView(row);
        return root;
    }

    private TextView text(Context c, String s, String id, View.OnClickListener l) {
        TextView t = new TextView(c);
        if (id != null) t.setId(c.getResources().getIdentifier(id, "id", c.getPackageName()));
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        if (l != null) t.setOnClickListener(l);
        return t;
    }

    private void fitDays() {
        if (pickers[2] == null) return;
        Calendar cal = picked();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        pickers[2].setMaxValue(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The shown fields from the pickers; the others from today (day 1 when only year and month show). */
    private Calendar picked() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (pickers[0] != null && pickers[2] == null) cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int f = 0; f < 5; f++) {
            if (pickers[f] == null) continue;
            int v = pickers[f].getValue();
            if (f == 1) cal.set(Calendar.DAY_OF_MONTH, 1);
            if (f == 2) v = Math.min(v, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            cal.set(FIELDS[f], v - (f == 1 ? 1 : 0));
        }
        return cal;
    }

    public static class Builder {
        private final TimePickerDialog d = new TimePickerDialog();

        public Builder setType(Type type) { d.type = type; return this; }
        public Builder setCallBack(OnDateSetListener l) { d.callBack = l; return this; }
        public Builder setCancelStringId(String s) { d.cancelText = s; return this; }
        public Builder setSureStringId(String s) { d.sureText = s; return this; }
        public Builder setTitleStringId(String s) { d.title = s; return this; }
        public Builder setThemeColor(int color) { d.themeColor = color; return this; }
        public Builder setWheelItemTextSize(int sp) { d.textSize = sp; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { d.textColor = color; return this; }
        public Builder setCyclic(boolean cyclic) { d.cyclic = cyclic; return this; }
        public Builder setMinMillseconds(long millis) { d.minMillis = millis; return this; }
        public TimePickerDialog build() { return d; }
    }
}
