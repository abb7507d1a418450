/*
 * Response model holding a list of place entries under body.data, each with an id, a name and a
 * scope string.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class AddressListBean {
    private BodyBean body;
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;
        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String id, placeName, placeScope;
            public String getId() { return id; }
            /**
             * Entries have setters for all three fields, so code can create or edit them as well
             * as have them filled from a reply.
             */
            public void setId(String id) { this.id = id; }
            public String getPlaceName() { return placeName; }
            public void setPlaceName(String placeName) { this.placeName = placeName; }
            public String getPlaceScope() { return placeScope; }
            public void setPlaceScope(String placeScope) { this.placeScope = placeScope; }
        }
    }
}
