// Stand-in for com.amap.api.maps.model.MyLocationStyle (AMap SDK): how the map draws the device's position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    BitmapDescriptor icon;
    int fillColor, strokeColor;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MyLocationStyle radiusFillColor(int color) { fillColor = color; return this; }

    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }

    public BitmapDescriptor getMyLocationIcon() { return icon; }
}
