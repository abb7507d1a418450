/*
 * Wraps a reply whose body holds one data object with two int fields, isApply and number. Both
 * read 0 when never set.
 */
package com.caltetec.ruiHuaOA.bean;

public class ContactFriendTipBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() { return data; }

        public static class DataBean {
            private int isApply;
            private int number;

            public int getIsApply() { return isApply; }
            public int getNumber() { return number; }
        }
    }
}
