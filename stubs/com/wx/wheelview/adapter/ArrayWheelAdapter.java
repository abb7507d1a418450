// Stand-in for com.wx.wheelview.adapter.ArrayWheelAdapter (wx WheelView): shows each item of the wheel's data
// as its text.
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> {
    public ArrayWheelAdapter(Context context) {
    }

    public String getText(T item) {
        return String.valueOf(item);
    }
}
