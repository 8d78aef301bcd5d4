/*
 * One page of ledger entries; with no setters, the fields are filled only by a field-mapping
 * deserialiser such as Gson, matching JSON keys to field names.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class AccountDetailsBean {
    /**
     * Null, not empty, when the response has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title, transTime, amount, articleJumpPath;
        /**
         * Defaults to 0 when absent.
         */
        private int articleId;

        public String getTitle() {
            return title;
        }

        public String getTransTime() {
            return transTime;
        }

        public String getAmount() {
            return amount;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getArticleJumpPath() {
            return articleJumpPath;
        }
    }
}
