package com.caltetec.ruiHuaOA.ui.backlog;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog without a title bar whose window covers the whole screen.
 */
public class FullScreenDialog extends Dialog {

    public FullScreenDialog(Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }
}
