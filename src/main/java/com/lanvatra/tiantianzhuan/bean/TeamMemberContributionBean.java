/*
 * Holds totalMoney, todayMoney and yesterdayMoney as Strings, each returned unchanged with no null
 * default.
 */
package com.lanvatra.tiantianzhuan.bean;

public class TeamMemberContributionBean {
    private String totalMoney, todayMoney, yesterdayMoney;

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTodayMoney() {
        return todayMoney;
    }

    public String getYesterdayMoney() {
        return yesterdayMoney;
    }
}
