/*
 * Read-only holder of four Strings: contributeTotal, todayMemberTotal, todayActiveMemberTotal and
 * memberTotal, all text and none parsed here.
 */
package com.lanvatra.tiantianzhuan.bean;

public class TeamAgencyStatisticsBean {
    private String contributeTotal, todayMemberTotal, todayActiveMemberTotal, memberTotal;

    public String getContributeTotal() {
        return contributeTotal;
    }

    public String getTodayMemberTotal() {
        return todayMemberTotal;
    }

    public String getTodayActiveMemberTotal() {
        return todayActiveMemberTotal;
    }

    public String getMemberTotal() {
        return memberTotal;
    }
}
