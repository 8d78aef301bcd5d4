/*
 * Holds one record: amount and created_at Strings that read "" when null, and int type and status
 * codes.
 */
package com.lanvatra.tiantianzhuan.bean;

/**
 * One withdrawal: "type" 1 Alipay, 2 WeChat; "status" 1 pending, 2 paid out.
 */
public class WithdrawDetailBean {
    private String amount;
    /**
     * type and status are primitives, so an unset value reads 0, which matches none of the listed
     * codes.
     */
    private int type;
    private int status;
    private String created_at;

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at == null ? "" : created_at;
    }
}
