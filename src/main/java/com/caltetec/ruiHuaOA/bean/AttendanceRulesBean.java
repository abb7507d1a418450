/*
 * Response model for attendance rules: a success flag and message, then under body.data the work
 * days, start and end times, a wifi string and a list of places. Each place has a name, scope,
 * coordinates and wifi details. Every nested class implements Serializable, so the whole tree can
 * pass through Java serialization as one object. Any type added inside it must also be
 * Serializable, or writing the object fails with NotSerializableException.
 */
package com.caltetec.ruiHuaOA.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceRulesBean implements Serializable {
    private boolean success;
    private String msg;
    private BodyBean body;
    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean implements Serializable {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean implements Serializable {
            private String id, workdays, startTime, endTime, wifi;
            private List<ListBean> list;
            public String getId() { return id; }
            public String getWorkdays() { return workdays; }
            public String getStartTime() { return startTime; }
            public String getEndTime() { return endTime; }
            public String getWifi() { return wifi; }
            public List<ListBean> getList() { return list; }
            /**
             * setList replaces the whole place list at once.
             */
            public void setList(List<ListBean> list) { this.list = list; }

            public static class ListBean implements Serializable {
                /**
                 * Place entries have setters for id, name, scope, wifi and wifiName, but latitude
                 * and longitude are read-only, so code can only take them from a reply.
                 */
                private String placeId, placeName, placeScope, latitude, longitude, wifi, wifiName;
                public String getPlaceId() { return placeId; }
                public void setPlaceId(String placeId) { this.placeId = placeId; }
                public String getPlaceName() { return placeName; }
                public void setPlaceName(String placeName) { this.placeName = placeName; }
                public String getPlaceScope() { return placeScope; }
                public void setPlaceScope(String placeScope) { this.placeScope = placeScope; }
                public String getLatitude() { return latitude; }
                public String getLongitude() { return longitude; }
                public String getWifi() { return wifi; }
                public void setWifi(String wifi) { this.wifi = wifi; }
                public String getWifiName() { return wifiName; }
                public void setWifiName(String wifiName) { this.wifiName = wifiName; }
            }
        }
    }
}
