package com.lanvatra.tiantianzhuan.bean;

/**
 * A failed request as BaseObserver reports it: the message to show.
 */
public class NetErrorBean {
    private String message;

    public NetErrorBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
