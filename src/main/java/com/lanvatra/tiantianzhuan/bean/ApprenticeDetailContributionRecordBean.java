/*
 * A page of contribution records reusing the IncomeRecordBean row type; list is null when absent.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class ApprenticeDetailContributionRecordBean {
    private List<IncomeRecordBean.ListBean> list;

    public List<IncomeRecordBean.ListBean> getList() {
        return list;
    }
}
