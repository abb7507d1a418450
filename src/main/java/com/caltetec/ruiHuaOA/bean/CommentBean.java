/*
 * Response model listing comments under body.data, each with a review id, two user names, content
 * and a creation date.
 */
package com.caltetec.ruiHuaOA.bean;

import java.util.List;

public class CommentBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String reviewId;
            private String userName;
            /**
             * userName2 is a second, separate name field on the same comment, and the class does
             * not relate the two.
             */
            private String userName2;
            private String content;
            private String createDate;

            public String getReviewId() { return reviewId; }
            public String getUserName() { return userName; }
            public String getUserName2() { return userName2; }
            public String getContent() { return content; }
            public String getCreateDate() { return createDate; }
        }
    }
}
