// Stand-in for com.wx.wheelview.widget.WheelView (wx WheelView): a NumberPicker over a list of items; the
// selection is the item at the picker's value.
package com.wx.wheelview.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class WheelView<T> extends NumberPicker {
    public enum Skin { None }

    public static class WheelViewStyle {
        public int selectedTextColor = -1, textColor = -1, selectedTextSize = -1;
    }

    private ArrayWheelAdapter adapter;
    private List<T> data = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSkin(Skin skin) {
    }

    public void setStyle(WheelViewStyle style) {
        if (Build.VERSION.SDK_INT < 29) return;
        if (style.selectedTextColor != -1) setTextColor(style.selectedTextColor);
        if (style.selectedTextSize > 0) setTextSize(style.selectedTextSize * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setWheelData(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        String[] texts = new String[Math.max(1, data.size())];
        texts[0] = "";
        for (int i = 0; i < data.size(); i++) texts[i] = adapter != null ? adapter.getText(data.get(i)) : String.valueOf(data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
        setWrapSelectorWheel(false);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public T getSelectionItem() {
        return getValue() < data.size() ? data.get(getValue()) : null;
    }
}
