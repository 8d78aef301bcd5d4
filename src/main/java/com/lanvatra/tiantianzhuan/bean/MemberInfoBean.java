/*
 * Read-only holder of eight Strings about one member, among them headImgUrl, nickname, member_id,
 * parentName and mobile; created_at and lastLoginTime are kept as text, not parsed.
 */
package com.lanvatra.tiantianzhuan.bean;

public class MemberInfoBean {
    private String headImgUrl, nickname, member_id, parentName, account, mobile, created_at, lastLoginTime;

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getParentName() {
        return parentName;
    }

    public String getAccount() {
        return account;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }
}
