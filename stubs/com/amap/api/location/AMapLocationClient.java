/*
 * Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK, which needs the phone's
 * radios and AMap's servers). The device's position comes from the app's setting: the properties
 * file named by the system property ruihua.settings, keys latitude and longitude (default
 * 31.2304, 121.4737), read once. startLocation delivers a fix on the main thread, then again every
 * interval unless the option asks for one fix; without a location permission the fix carries
 * error 12, as on a phone. The city code is that of the nearest place in the POI data.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class AMapLocationClient {
    private static double[] position;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable fix = new Runnable() {
        @Override public void run() {
            if (!option.onceLocation) main.postDelayed(this, option.interval);
            if (listener != null) listener.onLocationChanged(locate());
        }
    };

    public AMapLocationClient(Context context) { this.context = context.getApplicationContext(); }

    private static synchronized double[] position() {
        if (position == null) {
            Properties p = new Properties();
            String file = System.getProperty("ruihua.settings");
            if (file != null && !file.isEmpty()) {
                try (InputStream in = new FileInputStream(file)) {
                    p.load(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            position = new double[]{Double.parseDouble(p.getProperty("latitude", "31.2304").trim()),
                    Double.parseDouble(p.getProperty("longitude", "121.4737").trim())};
        }
        return position;
    }

    private AMapLocation locate() {
        AMapLocation l = new AMapLocation("lbs");
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            l.errorCode = 12;
            l.errorInfo = "缺少定位权限";
            return l;
        }
        double[] p = position();
        l.setLatitude(p[0]);
        l.setLongitude(p[1]);
        l.setAccuracy(10);
        l.setTime(System.currentTimeMillis());
        PoiItem near = PoiStore.nearest(context, p[0], p[1]);
        if (near != null) l.cityCode = near.getCityCode();
        return l;
    }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        main.removeCallbacks(fix);
        main.post(fix);
    }

    public void stopLocation() { main.removeCallbacks(fix); }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
