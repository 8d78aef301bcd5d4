package com.lanvatra.tiantianzhuan.bean;

/**
 * A team member as the card atop its page shows it.
 */
public class TeamCardBean {
    private String memberId, name, headImgUrl, createdAt;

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
}
