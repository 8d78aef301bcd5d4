/*
 * The result of binding an invite code: one activity_id, 0 when absent.
 */
package com.lanvatra.tiantianzhuan.bean;

public class BindInviteCodeBean {
    private int activity_id;

    public int getActivity_id() {
        return activity_id;
    }
}
