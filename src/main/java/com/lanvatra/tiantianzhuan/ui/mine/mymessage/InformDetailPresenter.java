/*
 * Runs the message-detail request and forwards a non-null payload to the view; a response with no
 * data leaves the screen untouched.
 */
package com.lanvatra.tiantianzhuan.ui.mine.mymessage;

import com.lanvatra.tiantianzhuan.bean.MessageDetailBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class InformDetailPresenter extends InformDetailContract.AbstractPresenter {
    @Override
    public void requestMessageDetail(String id) {
        // Without an attached model or view there is nothing to call or report to, so the request
        // is dropped silently.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestMessageDetail(id), new BaseObserver<BaseResponse<MessageDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<MessageDetailBean> response) {
                if (response.getData() != null) {
                    mView.getMessageDetail(response.getData());
                }
            }
        }));
    }
}
