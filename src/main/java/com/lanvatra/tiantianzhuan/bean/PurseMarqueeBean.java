package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class PurseMarqueeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One line of the withdrawal marquee; toString() is the text the marquee shows.
     */
    public static class ListBean {
        private String content;

        @Override
        public String toString() {
            return content == null ? "" : content;
        }
    }
}
