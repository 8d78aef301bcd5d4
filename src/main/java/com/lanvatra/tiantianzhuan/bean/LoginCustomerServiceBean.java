/*
 * Holds a single tips String, exposed read-only through getTips.
 */
package com.lanvatra.tiantianzhuan.bean;

public class LoginCustomerServiceBean {
    private String tips;

    public String getTips() {
        return tips;
    }
}
