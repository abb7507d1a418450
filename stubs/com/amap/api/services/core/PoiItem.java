// Stand-in for com.amap.api.services.core.PoiItem (AMap search SDK): a place; distance is in metres from a bound's centre (-1 without one).
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId, title, snippet;
    private final LatLonPoint point;
    String typeDes = "", provinceName = "", cityName = "", cityCode = "", adName = "", adCode = "";
    private int distance = -1;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() { return poiId; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public LatLonPoint getLatLonPoint() { return point; }

    public String getTypeDes() { return typeDes; }

    public String getProvinceName() { return provinceName; }

    public String getCityName() { return cityName; }

    public String getCityCode() { return cityCode; }

    public String getAdName() { return adName; }

    public String getAdCode() { return adCode; }

    public int getDistance() { return distance; }

    public void setDistance(int distance) { this.distance = distance; }
}
