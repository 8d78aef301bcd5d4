/*
 * Wraps a list that reuses MemberListBean.ListBean as its row type.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class MemberDetailContributionBean {
    private List<MemberListBean.ListBean> list;

    public List<MemberListBean.ListBean> getList() {
        return list;
    }
}
