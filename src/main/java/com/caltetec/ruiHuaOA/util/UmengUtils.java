/*
 * Passes a user id on sign-in, and sign-off, to MobclickAgent's profile tracking.
 */
package com.caltetec.ruiHuaOA.util;

import com.umeng.analytics.MobclickAgent;

/** Umeng account statistics. */
public class UmengUtils {
    public static void onLogin(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    public static void onLogout() {
        MobclickAgent.onProfileSignOff();
    }
}
