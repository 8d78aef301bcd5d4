/*
 * Converts page and page size to strings for the model and answers the view on both success and
 * error, echoing the requested page so the pager knows which page arrived.
 */
package com.lanvatra.tiantianzhuan.ui.mymessage;

import com.lanvatra.tiantianzhuan.bean.MyMessageBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class MyMessagePresenter extends MyMessageContract.AbstractPresenter {
    @Override
    public void requestMyMessage(int page, int perPage) {
        if (mModel == null || mView == null) {
            return;
        }
        // For page 2 with 15 per page, the model receives "2" and "15".
        mRxManager.add(RetrofitManager.getInstance().request(mModel.requestMyMessage(page + "", perPage + ""), new BaseObserver<BaseResponse<MyMessageBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyMessageBean> response) {
                MyMessageBean data = response.getData();
                // A success without data still counts as success, with a null list.
                mView.getMyMessage(true, page, data == null ? null : data.getList());
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                mView.getMyMessage(false, page, null);
            }
        }));
    }
}
