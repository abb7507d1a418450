// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK). Only the interval
// and one-shot settings matter here; the others tune radios and servers that this stand-in has not.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    long interval = 2000;
    boolean onceLocation;

    /**
     * Here setLocationProtocol and every setter except setInterval and setOnceLocation ignore
     * their argument, while the SDK's option keeps each value for the client.
     */
    public static void setLocationProtocol(AMapLocationProtocol protocol) {}

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) { return this; }

    public AMapLocationClientOption setHttpTimeOut(long millis) { return this; }

    public AMapLocationClientOption setInterval(long millis) { interval = Math.max(1000, millis); return this; }

    public AMapLocationClientOption setNeedAddress(boolean need) { return this; }

    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { return this; }

    public AMapLocationClientOption setSensorEnable(boolean enable) { return this; }

    public AMapLocationClientOption setWifiScan(boolean scan) { return this; }

    public AMapLocationClientOption setWifiActiveScan(boolean scan) { return this; }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) { return this; }

    public AMapLocationClientOption setMockEnable(boolean enable) { return this; }
}
