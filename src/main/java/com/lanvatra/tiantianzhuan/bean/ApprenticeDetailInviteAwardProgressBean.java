/*
 * Invite reward progress: shares made against the target, plus the rewards, all as strings, so
 * comparing shareTimes with targetTimes needs parsing first.
 */
package com.lanvatra.tiantianzhuan.bean;

public class ApprenticeDetailInviteAwardProgressBean {
    private String shareTimes, targetTimes, reward, rewardTotal;

    public String getShareTimes() {
        return shareTimes;
    }

    public String getTargetTimes() {
        return targetTimes;
    }

    public String getReward() {
        return reward;
    }

    public String getRewardTotal() {
        return rewardTotal;
    }
}
