/*
 * Read-only response with a success flag, a message and a body holding one person's profile as ten
 * string fields; unset fields read as null or false.
 */
package com.caltetec.ruiHuaOA.bean;

public class PersonInfoBean {
    private boolean success;
    private String msg;
    private BodyBean body;
    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private DataBean data;
        public DataBean getData() { return data; }

        public static class DataBean {
            /**
             * Ten fields share one declaration, all strings, so sex, mobile and the number are
             * text rather than typed values.
             */
            private String name, sign, photo, sex, email, mobile, companyName, officeName, roleName, no;
            public String getName() { return name; }
            public String getSign() { return sign; }
            public String getPhoto() { return photo; }
            public String getSex() { return sex; }
            public String getEmail() { return email; }
            public String getMobile() { return mobile; }
            public String getCompanyName() { return companyName; }
            public String getOfficeName() { return officeName; }
            public String getRoleName() { return roleName; }
            public String getNo() { return no; }
        }
    }
}
