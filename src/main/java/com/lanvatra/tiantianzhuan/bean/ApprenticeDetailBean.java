/*
 * Apprentice details on top of the team-card fields: last login, member total, level and
 * contribution totals.
 */
package com.lanvatra.tiantianzhuan.bean;

public class ApprenticeDetailBean extends TeamCardBean {
    /**
     * All counts and totals are strings, so they are shown as received and need parsing before any
     * arithmetic.
     */
    private String lastLoginTime, memberTotal, level, contributionTotal, todayContribution;

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getMemberTotal() {
        return memberTotal;
    }

    public String getLevel() {
        return level;
    }

    public String getContributionTotal() {
        return contributionTotal;
    }

    public String getTodayContribution() {
        return todayContribution;
    }
}
