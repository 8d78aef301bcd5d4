/*
 * Wraps a list of ListBean rows, each an int id and a channel_name; getList returns the list as
 * held, so it is null if never filled.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class HomeChannelBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String channel_name;

        public int getId() {
            return id;
        }

        public String getChannel_name() {
            return channel_name;
        }
    }
}
