/*
 * Loads one page of upload history and reports back with the page it asked for. On success the
 * view gets true and the list, or null when the response has no data. On failure it gets false and
 * null, after the base observer's error handling. A missing model or view means no request and no
 * callback.
 */
package com.lanvatra.tiantianzhuan.ui.uploadhistory;

import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.bean.UploadHistoryBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class UploadHistoryPresenter extends UploadHistoryContract.AbstractPresenter {
    @Override
    public void getList(int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getList(page, perPage), new BaseObserver<BaseResponse<UploadHistoryBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadHistoryBean> response) {
                UploadHistoryBean bean = response.getData();
                mView.onGetList(page, true, bean == null ? null : bean.getList());
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.onGetList(page, false, null);
            }
        }));
    }
}
