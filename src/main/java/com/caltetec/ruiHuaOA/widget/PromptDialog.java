/*
 * Builds a Dialog in code, not from a layout: the fixed title "请输入", an EditText and up to two
 * buttons. The Builder only records button texts and listeners; create builds the views, so
 * setters called afterwards do not change that dialog. When a button has a listener, a click does
 * not dismiss the dialog, so the listener decides whether to close it.
 */
package com.caltetec.ruiHuaOA.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caltetec.ruiHuaOA.R;

/** A dialog asking for one line of text (e.g. the reason of a request). */
public class PromptDialog extends Dialog {
    /**
     * Called with the dialog and the field's current text when the positive button is pressed.
     */
    public interface CustomOnClickListener {
        void onClick(PromptDialog dialog, String input);
    }

    public PromptDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String positiveText, negativeText;
        private CustomOnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(String text, CustomOnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public PromptDialog create() {
            final PromptDialog dialog = new PromptDialog(context);
            dialog.setTitle("请输入");
            // 16 dp converted to pixels, e.g. 32 px at density 2.0.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            final EditText input = new EditText(context);
            // Fixed resource ids make the field and the buttons findable by id on the dialog.
            input.setId(R.id.prompt_input);
            root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            LinearLayout buttons = new LinearLayout(context);
            // One params object with weight 1 is shared by both buttons: one button takes the full
            // width, two take half each.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            // A button is added only when its text was set. With neither text set the dialog has
            // no buttons and closes only the way any Dialog does, e.g. by back.
            if (negativeText != null) {
                Button negative = new Button(context);
                negative.setId(R.id.prompt_negative);
                negative.setText(negativeText);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The negative listener gets BUTTON_NEGATIVE as its which value; without a
                        // listener the button just dismisses.
                        if (negativeListener != null) negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        else dialog.dismiss();
                    }
                });
                buttons.addView(negative, lp);
            }
            if (positiveText != null) {
                Button positive = new Button(context);
                positive.setId(R.id.prompt_positive);
                positive.setText(positiveText);
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is read at click time, so it is whatever the field holds then,
                        // possibly empty.
                        if (positiveListener != null) positiveListener.onClick(dialog, input.getText().toString());
                        else dialog.dismiss();
                    }
                });
                // The negative button is added first, so it sits left of the positive one.
                buttons.addView(positive, lp);
            }
            // Default params in a vertical LinearLayout are full width, so the weighted buttons
            // share the dialog's whole width.
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
