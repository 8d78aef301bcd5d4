package com.lanvatra.tiantianzhuan.bean;

public class ApprenticeDetailBean {
    private String memberId, name, headImgUrl, createdAt, lastLoginTime, memberTotal, level, contributionTotal, todayContribution;

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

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
