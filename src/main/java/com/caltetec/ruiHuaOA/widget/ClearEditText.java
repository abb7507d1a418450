/*
 * An EditText that shows a tappable clear mark in its right compound-drawable slot. A focus
 * listener and a text watcher both recompute whether the mark shows, so it appears only while the
 * field is focused and not empty. onTouchEvent empties the text when a finger lifts over the mark.
 * Every constructor runs the same init after the base class has applied the attributes.
 */
package com.caltetec.ruiHuaOA.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/** An EditText with a clear mark at its right end, shown while it has text and focus. */
public class ClearEditText extends EditText {
    private Drawable mClear;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A right drawable given in the layout becomes the mark; otherwise the platform clear icon
        // is used.
        mClear = getCompoundDrawables()[2];
        if (mClear == null) mClear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Sized from the text: with 16 px text the mark is 19x19 px. setCompoundDrawables draws
        // with these bounds, so they must be set first.
        int size = (int) (getTextSize() * 1.2f);
        mClear.setBounds(0, 0, size, size);
        // Starts hidden, which also takes the mark out of the right slot until focus and text
        // bring it back.
        setClearVisible(false);
        // This replaces any earlier OnFocusChangeListener, and a caller's later
        // setOnFocusChangeListener replaces this one.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean hasFocus) {
                setClearVisible(hasFocus && length() > 0);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and changes only the right slot.
        setCompoundDrawables(d[0], d[1], visible ? mClear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip runs from the start of the drawable's padding block to the right padding,
        // so it covers the mark and its drawable padding. The touch still goes to the EditText
        // afterwards.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
