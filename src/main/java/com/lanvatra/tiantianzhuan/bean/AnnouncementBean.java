/*
 * Announcement lines as plain strings, the form TeamAnnouncementAdapter shows one per item.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class AnnouncementBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
