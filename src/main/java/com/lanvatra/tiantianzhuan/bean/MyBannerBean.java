/*
 * Wraps a list of ListBean rows, each with path, url, action_code and name Strings.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class MyBannerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * url and action_code read "" when absent, because MineFragment switches on them.
     */
    public static class ListBean {
        private String path, url, action_code, name;

        /**
         * Unlike url and action_code, path and name are returned as held and may be null.
         */
        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public String getAction_code() {
            return action_code == null ? "" : action_code;
        }

        public String getName() {
            return name;
        }
    }
}
