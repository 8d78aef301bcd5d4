/*
 * Read-only holder of four Strings, headImgUrl, showName, memberId and inviteCode, and an int
 * parentId.
 */
package com.lanvatra.tiantianzhuan.bean;

public class MyPersonalInformBean {
    private String headImgUrl, showName, memberId, inviteCode;
    /**
     * parentId is a primitive, so an absent value reads as 0 rather than null.
     */
    private int parentId;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getShowName() {
        return showName;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
