/*
 * Runs the member-detail request from MemberInfoModel through RetrofitManager.request and reports
 * each outcome to the view as one getMemberInfo call.
 */
package com.lanvatra.tiantianzhuan.ui.memberinfo;

import com.lanvatra.tiantianzhuan.bean.MemberInfoBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class MemberInfoPresenter extends MemberInfoContract.AbstractPresenter {

    @Override
    public void getMemberInfo(String memberId) {
        // When no model or view is attached, nothing is requested and the view gets no callback at
        // all.
        if (mModel == null || mView == null) {
            return;
        }
        // The subscription is handed to mRxManager, which is state kept by the base presenter.
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMemberInfo(memberId), new BaseObserver<BaseResponse<MemberInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MemberInfoBean> response) {
                MemberInfoBean memberInfoBean = response.getData();
                // A response with no data still counts as success, so the view sees isSuccess true
                // with a null bean.
                if (memberInfoBean != null) {
                    mView.getMemberInfo(true, memberInfoBean);
                } else {
                    mView.getMemberInfo(true, null);
                }
            }

            @Override
            public void onError(NetErrorBean error) {
                // The base observer's error handling runs first, and then the view hears isSuccess
                // false.
                super.onError(error);
                mView.getMemberInfo(false, null);
            }
        }));
    }
}
