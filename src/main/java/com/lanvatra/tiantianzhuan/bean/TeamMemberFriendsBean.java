/*
 * Holds a list of ListBean rows plus four totals as Strings: friendTotal, firstFriendTotal,
 * secondFriendTotal and todayTotal. Each row has head_imgurl, memberName, member_id, levelCode,
 * trans_level and total, all Strings.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class TeamMemberFriendsBean {
    private List<ListBean> list;
    /**
     * The totals are stored as given and not counted from list, so a shorter list does not change
     * them.
     */
    private String friendTotal, firstFriendTotal, secondFriendTotal, todayTotal;

    public List<ListBean> getList() {
        return list;
    }

    public String getFriendTotal() {
        return friendTotal;
    }

    public String getFirstFriendTotal() {
        return firstFriendTotal;
    }

    public String getSecondFriendTotal() {
        return secondFriendTotal;
    }

    public String getTodayTotal() {
        return todayTotal;
    }

    public static class ListBean {
        /**
         * levelCode and trans_level are Strings, so any comparison against them is a text
         * comparison.
         */
        private String head_imgurl, memberName, member_id, levelCode, trans_level, total;

        public String getHead_imgurl() {
            return head_imgurl;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getLevelCode() {
            return levelCode;
        }

        public String getTrans_level() {
            return trans_level;
        }

        public String getTotal() {
            return total;
        }
    }
}
