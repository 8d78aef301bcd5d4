package com.lanvatra.tiantianzhuan.bean;

/**
 * A failed request as BaseObserver reports it: the response code and its message.
 */
public class NetErrorBean {
    private int code;
    private String message;

    public NetErrorBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
