/*
 * Adds memberTotal and efferUv Strings to the fields inherited from TeamCardBean.
 */
package com.lanvatra.tiantianzhuan.bean;

public class MemberDetailBean extends TeamCardBean {
    private String memberTotal, efferUv;

    public String getMemberTotal() {
        return memberTotal;
    }

    public String getEfferUv() {
        return efferUv;
    }
}
