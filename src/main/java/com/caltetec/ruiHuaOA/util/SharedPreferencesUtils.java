/*
 * Keeps values in the "chat_data" preferences file, using SPUtils' typed put and get, where the
 * default's type picks the getter. Its clear empties only this file and SPUtils.clear leaves this
 * file alone, so the two stores are cleared separately.
 */
package com.caltetec.ruiHuaOA.util;

import android.content.Context;

/** The chat store: conversation list and chat records. */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "chat_data";

    public static void setParam(Context context, String key, Object object) {
        SPUtils.put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, object);
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        return SPUtils.get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
