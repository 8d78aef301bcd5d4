/*
 * Read-only holder of two int fields, status and activity_id, and an amount kept as a String.
 */
package com.lanvatra.tiantianzhuan.bean;

public class FirstInviteAwardBean {
    private int status, activity_id;
    private String amount;

    public int getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public int getActivity_id() {
        return activity_id;
    }
}
