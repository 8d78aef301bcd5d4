package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

/**
 * The withdraw centre: the balance, the bound payout accounts ("" when unbound) and the amounts
 * on offer. String getters return "" for a null field.
 */
public class MyWithdrawalDimensionBean {
    private String balance;
    private String alipay_account;
    private String alipay_name;
    private String wx_account;
    private List<ListBean> list;

    public String getBalance() {
        return balance == null ? "" : balance;
    }

    public String getAlipay_account() {
        return alipay_account == null ? "" : alipay_account;
    }

    public String getAlipay_name() {
        return alipay_name == null ? "" : alipay_name;
    }

    public String getWx_account() {
        return wx_account == null ? "" : wx_account;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * An amount on offer; its id is the "price_id" of the withdrawal.
     */
    public static class ListBean {
        private int id;
        private String price;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }
    }
}
