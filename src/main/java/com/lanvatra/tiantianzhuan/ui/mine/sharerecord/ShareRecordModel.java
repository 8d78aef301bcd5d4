/*
 * Builds the two fixed filter options and turns string request arguments into the integers the
 * record API takes.
 */
package com.lanvatra.tiantianzhuan.ui.mine.sharerecord;

import com.lanvatra.tiantianzhuan.bean.CommonFilterBean;
import com.lanvatra.tiantianzhuan.bean.ShareRecordBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享记录
 */
public class ShareRecordModel implements ShareRecordContract.IModel {
    @Override
    public List<CommonFilterBean> getFilterDatas(int type) {
        List<CommonFilterBean> filterBeans = new ArrayList<>();
        // Marks as selected the option whose id matches type; a type other than 1 or 2 leaves both
        // unselected.
        filterBeans.add(new CommonFilterBean("今日分享", 1, type == 1));
        filterBeans.add(new CommonFilterBean("往期分享", 2, type == 2));
        return filterBeans;
    }

    @Override
    public Observable<BaseResponse<ShareRecordBean>> requestShareRecord(String id,String page, String perPage) {
        // The arguments must be decimal integers, or Integer.parseInt throws
        // NumberFormatException.
        return RetrofitManager.getInstance().createService(ApiService.class).shareRecord(Integer.parseInt(id), Integer.parseInt(page), Integer.parseInt(perPage));
    }
}
