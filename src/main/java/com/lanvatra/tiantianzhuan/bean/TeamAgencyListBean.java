/*
 * Holds a list of ListBean rows along with memberTotal and efferUv Strings for the whole list;
 * each row carries its own memberTotal and efferUv beside headImgUrl, name, memberId and
 * createdAt.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class TeamAgencyListBean {
    private List<ListBean> list;
    /**
     * These totals are held as sent, not summed from the rows, so they need not match the list.
     */
    private String memberTotal, efferUv;

    public List<ListBean> getList() {
        return list;
    }

    public String getMemberTotal() {
        return memberTotal;
    }

    public String getEfferUv() {
        return efferUv;
    }

    public static class ListBean {
        private String headImgUrl, name, memberTotal, efferUv, memberId, createdAt;

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getName() {
            return name;
        }

        public String getMemberTotal() {
            return memberTotal;
        }

        public String getEfferUv() {
            return efferUv;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
