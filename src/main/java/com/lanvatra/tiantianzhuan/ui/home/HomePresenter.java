/*
 * Runs the three home requests. Each method first checks that the model and view are attached. It
 * then subscribes to the model's Observable through RetrofitManager.request with a BaseObserver,
 * and adds the result to mRxManager so it is tracked with the presenter's other subscriptions.
 * Results reach the fragment through HomeContract.IView. The claim and channel calls also report
 * failure, but the award lookup does not.
 */
package com.lanvatra.tiantianzhuan.ui.home;

import com.lanvatra.tiantianzhuan.bean.FirstInviteAwardBean;
import com.lanvatra.tiantianzhuan.bean.HomeChannelBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class HomePresenter extends HomeContract.AbstractPresenter {

    @Override
    public void getFirstInviteAward() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getFirstInviteAward(), new BaseObserver<BaseResponse<FirstInviteAwardBean>>() {
            @Override
            public void onSuccess(BaseResponse<FirstInviteAwardBean> response) {
                FirstInviteAwardBean bean = response.getData();
                // A response without data leaves the view untouched, so the red-packet icon keeps
                // its current state. Errors get only BaseObserver's own handling.
                if (bean != null) {
                    mView.onGetFirstInviteAward(bean);
                }
            }
        }));
    }

    @Override
    public void receiveFirstInviteAward(int activity_id) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.receiveFirstInviteAward(activity_id), new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.onReceiveFirstInviteAward(true);
            }

            @Override
            public void onError(NetErrorBean error) {
                // super keeps BaseObserver's own error handling. The false result then lets the
                // fragment close its loading dialog.
                super.onError(error);
                mView.onReceiveFirstInviteAward(false);
            }
        }));
    }

    @Override
    public void getChannel() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getChannel(), new BaseObserver<BaseResponse<HomeChannelBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeChannelBean> response) {
                HomeChannelBean bean = response.getData();
                // Null data becomes a null list, which the fragment shows as the empty state, not
                // as an error.
                mView.onGetChannel(true, bean != null ? bean.getList() : null);
            }

            @Override
            public void onError(NetErrorBean error) {
                super.onError(error);
                // Reports false so the fragment shows its error state, from which retry can run
                // both requests again.
                mView.onGetChannel(false, null);
            }
        }));
    }
}
