/*
 * Runs one page of the member-list request through RetrofitManager.request and reports it to the
 * view as a single getMemberList call, passing on only the bean's list of rows.
 */
package com.lanvatra.tiantianzhuan.ui.memberlist;

import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class MemberListPresenter extends MemberListContract.AbstractPresenter {

    @Override
    public void getMemberList(int linkType, int page, String linkId) {
        // When no model or view is attached, nothing is requested and no callback reaches the
        // view.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(
                mModel.getMemberList(linkType, page, linkId)
                , new BaseObserver<BaseResponse<MemberListBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<MemberListBean> response) {
                        MemberListBean memberListBean = response.getData();
                        // Missing data still counts as success, so the view gets isSuccess true
                        // with a null list and handles it as an empty page.
                        if (memberListBean != null) {
                            mView.getMemberList(true, memberListBean.getList());
                        } else {
                            mView.getMemberList(true, null);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // The base observer handles the error first, and then the view gets
                        // isSuccess false with no rows.
                        super.onError(error);
                        mView.getMemberList(false, null);
                    }
                }));
    }
}
