/*
 * Requests one page of members for a type and, on success and on error alike, reports back with
 * that same type and page, so the screen can match the answer against its current tab.
 */
package com.lanvatra.tiantianzhuan.ui.mymemberdetail;

import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class MyMemberDetailPresenter extends MyMemberDetailContract.AbstractPresenter {

    @Override
    public void getMemberList(String type, int page) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getMemberList(type, page), new BaseObserver<BaseResponse<MemberListBean>>() {
            @Override
            public void onSuccess(BaseResponse<MemberListBean> response) {
                // A successful response without data still counts as success, with a null list.
                mView.onGetMemberList(type, page, true, response.getData() == null ? null : response.getData().getList());
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                // Failure is reported after the base class's error handling has run.
                mView.onGetMemberList(type, page, false, null);
            }
        }));
    }
}
