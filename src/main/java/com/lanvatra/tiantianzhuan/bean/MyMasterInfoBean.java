/*
 * Read-only holder of five Strings for one account: headImgUrl, showName, memberId, mobile and
 * inviteCode, each returned unchanged with no null default.
 */
package com.lanvatra.tiantianzhuan.bean;

public class MyMasterInfoBean {
    private String headImgUrl, showName, memberId, mobile, inviteCode;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getShowName() {
        return showName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
