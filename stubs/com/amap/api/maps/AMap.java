/*
 * Stand-in for com.amap.api.maps.AMap (AMap SDK), the controller of a MapView: camera (centre and
 * zoom), markers, and the my-location layer, which a LocationSource feeds once my-location is
 * enabled (as in the SDK, the source is activated then, and deactivated when it is disabled or the
 * map is destroyed).
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    final MapView view;
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10;
    LatLng myLocation;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource source;
    private boolean myLocationEnabled;
    private int myLocationType = 1;
    private final LocationSource.OnLocationChangedListener dot = new LocationSource.OnLocationChangedListener() {
        @Override public void onLocationChanged(Location l) {
            if (l == null) return;
            boolean first = myLocation == null;
            myLocation = new LatLng(l.getLatitude(), l.getLongitude());
            if (first || myLocationType == 2) target = myLocation;
            view.invalidate();
        }
    };

    AMap(MapView view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }

    /**
     * This stub calls the listener on the view's next message-queue turn without loading anything,
     * while the SDK calls it once the map has actually loaded.
     */
    public void setOnMapLoadedListener(final OnMapLoadedListener l) {
        view.post(new Runnable() {
            @Override public void run() { if (l != null) l.onMapLoaded(); }
        });
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = Math.max(3, Math.min(19, update.zoom));
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, markers, new Runnable() {
            @Override public void run() { view.invalidate(); }
        });
        markers.add(m);
        view.invalidate();
        return m;
    }

    public void setLocationSource(LocationSource source) {
        if (this.source != null && myLocationEnabled) this.source.deactivate();
        this.source = source;
        if (source != null && myLocationEnabled) source.activate(dot);
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (source == null) return;
        if (enabled) source.activate(dot); else source.deactivate();
    }

    /** 1 shows the position once, 2 keeps the camera on it. */
    public void setMyLocationType(int type) { myLocationType = type; }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }
}
