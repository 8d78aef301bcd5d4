/*
 * Holds four earnings figures as Strings, totalEarnings, todayEarnings, balance and
 * transPondEarnings; they are text, not numbers, so no sums are checked here.
 */
package com.lanvatra.tiantianzhuan.bean;

public class MyMemberIncomeBean {
    private String totalEarnings, todayEarnings, balance, transPondEarnings;

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public String getTodayEarnings() {
        return todayEarnings;
    }

    public String getBalance() {
        return balance;
    }

    public String getTransPondEarnings() {
        return transPondEarnings;
    }
}
