/*
 * Adds an InputFilter, after the field's existing ones, that drops surrogate halves, U+2600 to
 * U+27BF, U+FE0F and U+200D from typed or pasted text.
 */
package com.caltetec.ruiHuaOA.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/** An EditText that refuses emoji (characters outside the Basic Multilingual Plane and symbol blocks). */
public class ContainsEmojiEditText extends EditText {
    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Existing filters, such as a maxLength set in XML, are kept, and this filter runs after
        // them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    boolean emoji = Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D;
                    // A builder is made only at the first rejected character, seeded with the text
                    // accepted so far. Returning null keeps the input as typed. E.g. "a", U+2600,
                    // "b" becomes "ab".
                    if (emoji && kept == null) kept = new StringBuilder(source.subSequence(start, i));
                    else if (!emoji && kept != null) kept.append(c);
                }
                return kept == null ? null : kept;
            }
        };
        setFilters(filters);
    }
}
