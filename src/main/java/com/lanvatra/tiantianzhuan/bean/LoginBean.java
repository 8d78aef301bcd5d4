/*
 * Holds a single token String, exposed read-only through getToken.
 */
package com.lanvatra.tiantianzhuan.bean;

public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
