package com.lanvatra.tiantianzhuan.bean;

/**
 * A local item of a filter popup, built in code, not read from the server.
 */
public class CommonFilterBean {
    private String text;
    private int id;
    private boolean selected;

    public CommonFilterBean(String text, int id, boolean selected) {
        this.text = text;
        this.id = id;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }
}
