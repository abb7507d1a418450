// Stand-in for com.amap.api.maps.model.MarkerOptions (AMap SDK).
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    /**
     * Ignored here; SDK markers drag and lie flat.
     */
    boolean draggable, flat;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions setFlat(boolean flat) { this.flat = flat; return this; }
}
