package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

/**
 * The income of one shared article: its ledger rows and their total.
 */
public class ShareRecordIncomeBean {
    private String totalAmount;
    private List<AccountDetailsBean.ListBean> list;

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<AccountDetailsBean.ListBean> getList() {
        return list;
    }
}
