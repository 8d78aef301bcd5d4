/*
 * Nests two levels of lists: the top list holds ListBean groups, each a code and a list of
 * ActivitysBean entries with an id, a done int and texts. code and activity_code never come back
 * null; the other Strings and both lists can.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class TaskCenterBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A task group; code reads "" when absent, because TaskCenterActivity switches on it.
     */
    public static class ListBean {
        private String code;
        /**
         * activitys has no empty default, so a group without entries returns null here, not an
         * empty list.
         */
        private List<ActivitysBean> activitys;

        public String getCode() {
            return code == null ? "" : code;
        }

        public List<ActivitysBean> getActivitys() {
            return activitys;
        }

        /**
         * One task; activity_code reads "" when absent, because TaskCenterActivity switches on it.
         */
        public static class ActivitysBean {
            /**
             * id and done are primitives and read 0 when not set.
             */
            private int id, done;
            private String activity_code, title, describe, amount;

            public int getId() {
                return id;
            }

            public int getDone() {
                return done;
            }

            public String getActivity_code() {
                return activity_code == null ? "" : activity_code;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            /**
             * amount is returned as text and is not parsed or checked here.
             */
            public String getAmount() {
                return amount;
            }
        }
    }
}
