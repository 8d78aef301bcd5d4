/*
 * Adds to the team-card fields a contribution list of IncomeRecordBean rows, plus masterName and
 * efferUv, all as received.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class AgencyApprenticeDetailContributionBean extends TeamCardBean {
    private List<IncomeRecordBean.ListBean> list;
    private String masterName, efferUv;

    public List<IncomeRecordBean.ListBean> getList() {
        return list;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getEfferUv() {
        return efferUv;
    }
}
