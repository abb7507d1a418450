/*
 * Response model for one record under body.data with version, content, url and qrcode strings.
 */
package com.caltetec.ruiHuaOA.bean;

public class AppversionBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * version is kept as a string, so comparing versions is up to the caller, and plain
             * string order differs from numeric order: "10" sorts before "9".
             */
            private String version;
            private String content;
            private String url;
            private String qrcode;

            public String getVersion() {
                return version;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getQrcode() {
                return qrcode;
            }
        }
    }
}
