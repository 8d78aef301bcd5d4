package com.lanvatra.tiantianzhuan.adapter;

import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;

import java.util.List;

/**
 * A ledger row of the "all" and "other" tabs: the same title, time and amount as a share row.
 */
public class DetailContentAdapter extends ShareContentAdapter {
    public DetailContentAdapter(List<AccountDetailsBean.ListBean> data) {
        super(data);
    }
}
