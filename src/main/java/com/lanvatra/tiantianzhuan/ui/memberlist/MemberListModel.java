/*
 * Builds the member-list request by creating ApiService through the shared RetrofitManager and
 * passing link type, page and link id straight through. MemberListPresenter runs the returned
 * Observable.
 */
package com.lanvatra.tiantianzhuan.ui.memberlist;

import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MemberListModel implements MemberListContract.IModel {
    @Override
    public Observable<BaseResponse<MemberListBean>> getMemberList(int linkType, int page, String linkId) {
        return RetrofitManager.getInstance().createService(ApiService.class).getMemberList(linkType, page, linkId);
    }
}
