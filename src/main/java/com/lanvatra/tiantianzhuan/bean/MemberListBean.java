/*
 * Wraps a list of ListBean rows, each five Strings: memberId, headImgUrl, name, createdAt and
 * efferUv. MemberDetailContributionBean reuses this row type, so changing its fields changes both.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class MemberListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String memberId, headImgUrl, name, createdAt, efferUv;

        public String getMemberId() {
            return memberId;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getName() {
            return name;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getEfferUv() {
            return efferUv;
        }
    }
}
