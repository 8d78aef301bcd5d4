/*
 * Wraps a list of ListBean rows; each has title, createdAt, amount and path Strings and an int
 * articleId.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class ShareRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title, createdAt, amount, path;
        /**
         * articleId is a primitive, so a row without one reads as 0 rather than null.
         */
        private int articleId;

        public String getTitle() {
            return title;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getAmount() {
            return amount;
        }

        public String getPath() {
            return path;
        }

        public int getArticleId() {
            return articleId;
        }
    }
}
