/*
 * Wraps a list of ListBean rows, each an uploaded entry with int id and status and url and
 * created_at Strings.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class UploadHistoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One uploaded link; status 0 under review, 1 accepted, 2 refused.
     */
    public static class ListBean {
        /**
         * status is a primitive, so an entry with no status reads as 0, the same value the
         * ListBean comment gives for under review.
         */
        private int id, status;
        private String url, created_at;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
