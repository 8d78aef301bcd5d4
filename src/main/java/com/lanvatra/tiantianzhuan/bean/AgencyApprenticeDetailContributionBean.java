package com.lanvatra.tiantianzhuan.bean;

import java.util.List;

public class AgencyApprenticeDetailContributionBean {
    private List<IncomeRecordBean.ListBean> list;
    private String memberId, name, headImgUrl, createdAt, masterName, efferUv;

    public List<IncomeRecordBean.ListBean> getList() {
        return list;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getEfferUv() {
        return efferUv;
    }
}
