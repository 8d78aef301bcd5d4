/*
 * Holds balance, todayEarnings and totalAmount as Strings, returned as held with no null default.
 */
package com.lanvatra.tiantianzhuan.bean;

public class PurseAccumulateIncomeBean {
    private String balance, todayEarnings, totalAmount;

    public String getBalance() {
        return balance;
    }

    public String getTodayEarnings() {
        return todayEarnings;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
