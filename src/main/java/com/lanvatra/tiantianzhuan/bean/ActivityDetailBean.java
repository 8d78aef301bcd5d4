/*
 * Carries a single amount as a String, returned unparsed.
 */
package com.lanvatra.tiantianzhuan.bean;

public class ActivityDetailBean {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
