/*
 * Passes the member type and page number straight to the API service built by the shared Retrofit
 * manager; the detail screen sends "2" or "3" depending on its tab.
 */
package com.lanvatra.tiantianzhuan.ui.mymemberdetail;

import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MyMemberDetailModel implements MyMemberDetailContract.IModel {

    @Override
    public Observable<BaseResponse<MemberListBean>> getMemberList(String type, int page) {
        return RetrofitManager.getInstance().createService(ApiService.class).getMyMemberDetailList(type, page);
    }
}
