/*
 * Read-only login result: a success flag and message plus a body with the signed-in user's
 * identity, session value, company and photo. No code here assigns a field, so each getter returns
 * the Java default until the object is filled reflectively from outside.
 */
package com.caltetec.ruiHuaOA.bean;

public class LoginBean {
    /**
     * A primitive boolean, so an absent value reads as false rather than null and cannot be told
     * apart from an explicit failure.
     */
    private boolean success;
    private String msg;
    private BodyBean body;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Every field is a String, including ids and the manager flag, so callers compare text rather
     * than numbers or booleans.
     */
    public static class BodyBean {
        private String userId;
        /**
         * The session value as received; the getter keeps the field's upper-case spelling, so both
         * must change together.
         */
        private String JSESSIONID;
        private String username;
        private String name;
        private String companyId;
        private String companyName;
        /**
         * Kept as text, not a boolean: an absent value gives null, not false, and a test needs a
         * string comparison.
         */
        private String isManager;
        private String photo;

        public String getUserId() {
            return userId;
        }

        public String getJSESSIONID() {
            return JSESSIONID;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getIsManager() {
            return isManager;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
