/*
 * Holds an int id with title, content and createdAt Strings; MyMessageBean.ListBean extends it to
 * add an isRead int.
 */
package com.lanvatra.tiantianzhuan.bean;

public class MessageDetailBean {
    private int id;
    private String title, content, createdAt;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
