/*
 * Read-only holder of six profile Strings, among them memberId, mobile and inviteCode, plus a
 * bindWx boolean.
 */
package com.lanvatra.tiantianzhuan.bean;

public class MyInfoBean {
    private String headImgUrl, nickname, memberId, mobile, inviteCode, createdAt;
    /**
     * If nothing sets bindWx it stays false, the boolean default.
     */
    private boolean bindWx;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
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

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean isBindWx() {
        return bindWx;
    }
}
