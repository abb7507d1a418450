/*
 * Read-only response whose body holds one data object with a nested user profile plus a logo and a
 * status. Reading profile fields takes four steps, body, then data, then userInfo, then the field,
 * and each step may be null when absent. Nothing here sets any field.
 */
package com.caltetec.ruiHuaOA.bean;

public class PersonInfoMapBean {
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
             * Nested object, so a response without a profile returns null here even when logo and
             * status are present.
             */
            private UserInfoBean userInfo;
            private String logo;
            private String status;

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public String getLogo() {
                return logo;
            }

            /**
             * Status is text, so callers compare string values.
             */
            public String getStatus() {
                return status;
            }

            /**
             * Similar to PersonInfoBean's data but with area and without sign or sex, and a
             * distinct type, so the two are not interchangeable.
             */
            public static class UserInfoBean {
                private String name;
                private String companyName;
                private String mobile;
                private String area;
                private String officeName;
                private String email;
                private String no;
                private String roleName;
                private String photo;

                public String getName() {
                    return name;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getArea() {
                    return area;
                }

                public String getOfficeName() {
                    return officeName;
                }

                public String getEmail() {
                    return email;
                }

                public String getNo() {
                    return no;
                }

                public String getRoleName() {
                    return roleName;
                }

                public String getPhoto() {
                    return photo;
                }
            }
        }
    }
}
