package com.lanvatra.tiantianzhuan.adapter;

import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;

import java.util.List;

/**
 * A contribution row: the same title, time and amount as a share row.
 */
public class ContriContentAdapter extends ShareContentAdapter {
    public ContriContentAdapter(List<AccountDetailsBean.ListBean> data) {
        super(data);
    }
}
