/*
 * A contribution preview page: member rows reused from MemberListBean, plus counts for today,
 * yesterday, seven days and overall.
 */
package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class ContributionPreviewPageBean {
    private List<MemberListBean.ListBean> list;
    /**
     * Strings as received; null when a key is absent, so callers displaying them must allow for
     * that.
     */
    private String todayTimes, yesterdayTimes, sevenDaysTimes, totalTimes;

    public List<MemberListBean.ListBean> getList() {
        return list;
    }

    public String getTodayTimes() {
        return todayTimes;
    }

    public String getYesterdayTimes() {
        return yesterdayTimes;
    }

    public String getSevenDaysTimes() {
        return sevenDaysTimes;
    }

    public String getTotalTimes() {
        return totalTimes;
    }
}
