package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class IncomeRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }
}
