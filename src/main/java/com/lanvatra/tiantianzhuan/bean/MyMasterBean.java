/*
 * Holds six string fields of one member record: id, display name, head image URL, level name,
 * mobile and account. The setters store values as given, null included. Each getter returns an
 * empty string in place of null, so callers can put the values into text views or join them
 * without null checks.
 */
package com.lanvatra.tiantianzhuan.bean;

public class MyMasterBean {
    /**
     * Unset fields stay null in the object; only the getters hide that.
     */
    private String memberId, showName, headImgUrl, levelName, mobile, account;

    public String getMemberId() {
        return memberId == null ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getShowName() {
        return showName == null ? "" : showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getHeadImgUrl() {
        return headImgUrl == null ? "" : headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getLevelName() {
        return levelName == null ? "" : levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccount() {
        return account == null ? "" : account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
