// Stand-in for com.hyphenate.util.EasyUtils (Hyphenate IM SDK): whether the activity is the only one in its task (it is the task's root).
package com.hyphenate.util;

import android.app.Activity;
import android.content.Context;

public class EasyUtils {
    public static boolean isSingleActivity(Context context) {
        return context instanceof Activity && ((Activity) context).isTaskRoot();
    }
}
