package com.lanvatra.tiantianzhuan.bean;

/**
 * The notice shown above the Alipay binding form.
 */
public class BindZfbNoticeBean {
    private String content;

    public String getContent() {
        return content == null ? "" : content;
    }
}
