/*
 * Builds the member-detail request by creating ApiService through the shared RetrofitManager and
 * returning its Observable, which MemberInfoPresenter runs through RetrofitManager.request.
 */
package com.lanvatra.tiantianzhuan.ui.memberinfo;

import com.lanvatra.tiantianzhuan.bean.MemberInfoBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MemberInfoModel implements MemberInfoContract.IModel {
    @Override
    public Observable<BaseResponse<MemberInfoBean>> getMemberInfo(String memberid) {
        return RetrofitManager.getInstance().createService(ApiService.class).getMemberInfo(memberid);
    }
}
