/*
 * Holds the process-wide application object and context, both set in onCreate. It also holds a
 * Properties object loaded once during class initialization. That load can replace
 * BaseUrl.BASE_URL, so the override is in place as soon as this class is first initialized, before
 * any onCreate runs.
 */
package com.caltetec.ruiHuaOA.base;

import android.app.Application;
import android.content.Context;

import com.caltetec.ruiHuaOA.url.BaseUrl;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MyApplication extends Application {
    public static Context mContext;
    private static MyApplication instance;
    /** The one setting of the app: the file named by the system property ruihua.settings (empty when unset). */
    public static Properties settings = loadSettings();

    private static Properties loadSettings() {
        Properties p = new Properties();
        String file = System.getProperty("ruihua.settings");
        // A missing or unreadable file leaves the properties empty after printing the stack trace,
        // and BASE_URL then keeps its existing value.
        if (file != null && !file.isEmpty()) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String baseUrl = p.getProperty("baseUrl");
        if (baseUrl != null && !baseUrl.isEmpty()) BaseUrl.BASE_URL = baseUrl;
        return p;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
    }
}
