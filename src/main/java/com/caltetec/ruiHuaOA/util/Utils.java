/*
 * Small stateless helpers. One turns a map into JSON with a new Gson each call, one URL-encodes a
 * value as UTF-8 and turns null into an empty string, and one opens a URL through an ACTION_VIEW
 * intent.
 */
package com.caltetec.ruiHuaOA.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Utils {
    public static String mapToJson(Map map) {
        return new Gson().toJson(map);
    }

    /** URL-encodes a query value as UTF-8. */
    public static String convertStringToUTF8(String s) {
        if (s == null) return "";
        try {
            // URLEncoder turns a space into "+", e.g. "a b" gives "a+b".
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /** Opens a web page in the browser. */
    public static void skipPreview(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
