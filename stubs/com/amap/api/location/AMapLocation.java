// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK): a fix with its error code (0 = success) and city code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String cityCode = "";

    public AMapLocation(String provider) { super(provider); }

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public String getCityCode() { return cityCode; }
}
