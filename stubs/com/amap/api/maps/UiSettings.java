// Stand-in for com.amap.api.maps.UiSettings (AMap SDK): the map's controls; the stand-in map draws none of them.
package com.amap.api.maps;

public class UiSettings {
    boolean zoomControls = true, myLocationButton;
    int logoPosition;

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setLogoPosition(int position) { logoPosition = position; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
}
