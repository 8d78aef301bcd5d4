package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class MyMessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A message row; isRead is 1 once the message has been opened, else 0.
     */
    public static class ListBean extends MessageDetailBean {
        private int isRead;

        public int getIsRead() {
            return isRead;
        }
    }
}
