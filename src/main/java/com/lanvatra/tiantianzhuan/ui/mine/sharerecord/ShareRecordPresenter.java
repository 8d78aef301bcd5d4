/*
 * Passes filter requests straight from model to view. For records, it subscribes through
 * RetrofitManager and reports the outcome to the view tagged with the filter id. Subscriptions go
 * into mRxManager, and both methods return quietly when the model or view is absent.
 */
package com.lanvatra.tiantianzhuan.ui.mine.sharerecord;

import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.bean.ShareRecordBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

/**
 * 分享记录
 */
public class ShareRecordPresenter extends ShareRecordContract.AbstractPresenter {
    @Override
    public void getFilterDatas(int type) {
        if (mModel!=null&&mView!=null){
            mView.onGetFilterDatas(mModel.getFilterDatas(type));
        }
    }

    @Override
    public void requestShareRecord(String id,String page, String perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestShareRecord(id,page, perPage), new BaseObserver<BaseResponse<ShareRecordBean>>() {
            @Override
            public void onSuccess(BaseResponse<ShareRecordBean> response) {
                ShareRecordBean data = response.getData();
                // A response with no data body reaches the view as a successful call with a null
                // list, which it treats as empty.
                mView.getShareRecord(id, true, data == null ? null : data.getList());
            }

            @Override
            public void onError(NetErrorBean error) {
                // After the base handling, the view is told of the failure with a null list.
                super.onError(error);
                mView.getShareRecord(id, false, null);
            }
        }));
    }
}
