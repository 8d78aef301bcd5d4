package com.lanvatra.tiantianzhuan.bean;

public class MemberDetailBean {
    private String memberId, name, headImgUrl, createdAt, memberTotal, efferUv;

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

    public String getMemberTotal() {
        return memberTotal;
    }

    public String getEfferUv() {
        return efferUv;
    }
}
