/*
 * Read-only response with a success flag and a body holding two counts, one for audits and one for
 * copies; unset values read as null or false.
 */
package com.caltetec.ruiHuaOA.bean;

public class MySpNumBean {
    private boolean success;
    private BodyBean body;

    public boolean isSuccess() { return success; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            /**
             * Counts are strings, so "5" must be parsed before arithmetic, and null cannot be
             * parsed.
             */
            private String aduitCount;
            private String copyCount;

            public String getAduitCount() { return aduitCount; }
            public String getCopyCount() { return copyCount; }
        }
    }
}
