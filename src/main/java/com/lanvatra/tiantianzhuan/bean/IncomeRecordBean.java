/*
 * Wraps a list of ListBean rows, each a title, time and amount as Strings, beside a total String
 * that is held apart from the rows and not computed from them.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class IncomeRecordBean {
    private List<ListBean> list;
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class ListBean {
        private String title, time, amount;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
