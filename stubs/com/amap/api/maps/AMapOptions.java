// Stand-in for com.amap.api.maps.AMapOptions (AMap SDK): the constant the app uses.
package com.amap.api.maps;

public class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_RIGHT = 2;
}
