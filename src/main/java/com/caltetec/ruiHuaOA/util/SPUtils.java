/*
 * Reads and writes single values in the "user" preferences file. On write the value's runtime type
 * picks the typed SharedPreferences call; on read the default's type picks it. The package-private
 * put and get accept any SharedPreferences, so the other preference helpers reuse this type
 * handling for their own files.
 */
package com.caltetec.ruiHuaOA.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The "user" preferences: the session and the user's settings. */
public class SPUtils {
    private static final String FILE_NAME = "user";

    public static void put(Context context, String key, Object object) {
        put(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE), key, defaultObject);
    }

    /**
     * Removes every key in this file, the stored session included, and writes synchronously.
     */
    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    static void put(SharedPreferences sp, String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        // A value that is not a Boolean, Integer, Long or Float is stored as its toString(), e.g.
        // a Double 1.5 becomes "1.5". It must then be read back with a String default.
        if (object instanceof Boolean) editor.putBoolean(key, (Boolean) object);
        else if (object instanceof Integer) editor.putInt(key, (Integer) object);
        else if (object instanceof Long) editor.putLong(key, (Long) object);
        else if (object instanceof Float) editor.putFloat(key, (Float) object);
        else editor.putString(key, object == null ? null : object.toString());
        // commit writes synchronously and blocks the calling thread until the file is written.
        editor.commit();
    }

    static Object get(SharedPreferences sp, String key, Object def) {
        // The default must have the type the value was stored with, or SharedPreferences throws
        // ClassCastException. A null default reads a string.
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        if (def instanceof Float) return sp.getFloat(key, (Float) def);
        return sp.getString(key, def == null ? null : def.toString());
    }
}
