/*
 * Stores values in a separate "history" preferences file, with the same type rules as SPUtils.
 * There is no clear method here, and SPUtils.clear empties only the "user" file, so it leaves
 * these values in place.
 */
package com.caltetec.ruiHuaOA.util;

import android.content.Context;

/** Kept across logouts (the last account name). */
public class SP_historyUtils {
    private static final String FILE_NAME = "history";

    public static void put(Context context, String key, Object object) {
        SPUtils.put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SPUtils.get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }
}
