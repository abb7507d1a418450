/*
 * Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK; its push servers are not reachable
 * here). It keeps the alias and tags the app registers, in memory, and answers the callback on the
 * main thread with 0 (success), as the SDK does once the server has them. A null alias or tag set
 * leaves that part as it was; "" clears the alias. The broadcast actions and extras are the SDK's:
 * whoever plays the push service sends them to the app's receiver.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias = "";
    private static Set<String> tags = new HashSet<>();

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (alias != null) JPushInterface.alias = alias;
            if (tags != null) JPushInterface.tags = new HashSet<>(tags);
        }
        final String a = JPushInterface.alias;
        final Set<String> t = JPushInterface.tags;
        if (callback != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { callback.gotResult(0, a, t); }
        });
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        setAliasAndTags(context, alias, null, callback);
    }
}
