/*
 * Builds a Dialog in code holding a TextView with the message and one button below it. The Builder
 * only stores the message, the button text and the listener; create turns them into views, so
 * values set later do not reach a dialog already created. With a listener, a click hands it the
 * dialog and the message and leaves closing to it; without one, the button dismisses.
 */
package com.caltetec.ruiHuaOA.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;

/** A dialog showing a message with one button. */
public class TextDialog extends Dialog {
    /**
     * Receives the dialog and the message it was built with.
     */
    public interface CustomOnClickListener {
        void onClick(TextDialog dialog, String message);
    }

    public TextDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message, positiveText;
        private CustomOnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, CustomOnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public TextDialog create() {
            final TextDialog dialog = new TextDialog(context);
            // 16 dp converted to pixels, e.g. 48 px at density 3.0.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            TextView text = new TextView(context);
            // A null message leaves the text empty.
            text.setText(message);
            root.addView(text);
            Button positive = new Button(context);
            positive.setId(R.id.text_dialog_ok);
            // Without a button text the label is "确定". The button is always added, unlike
            // PromptDialog's buttons, which appear only when their text is set.
            positive.setText(positiveText == null ? "确定" : positiveText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) positiveListener.onClick(dialog, message);
                    else dialog.dismiss();
                }
            });
            // Default params in the vertical root make the button span the full width.
            root.addView(positive);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
