// Stand-in for com.amap.api.maps.model.Marker (AMap SDK): a marker on the map, drawn by the MapView stand-in.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;
    private final Runnable redraw;

    public Marker(MarkerOptions options, List<Marker> owner, Runnable redraw) {
        this.options = options;
        this.owner = owner;
        this.redraw = redraw;
    }

    public LatLng getPosition() { return options.position; }

    public BitmapDescriptor getIcon() { return options.icon; }

    public void remove() {
        owner.remove(this);
        redraw.run();
    }
}
