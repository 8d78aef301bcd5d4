/*
 * Declares the home screen's MVP roles. The model returns RxJava Observables for the award lookup,
 * the award claim and the channel list. The presenter, typed on this model and view, runs those
 * requests, and the view receives each result through its callbacks.
 */
package com.lanvatra.tiantianzhuan.ui.home;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.FirstInviteAwardBean;
import com.lanvatra.tiantianzhuan.bean.HomeChannelBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface IView extends IBaseView {
        void onGetFirstInviteAward(FirstInviteAwardBean bean);

        void onReceiveFirstInviteAward(boolean isSuccess);

        /**
         * isSuccess false means the request failed. A successful call may still pass null or an
         * empty list.
         */
        void onGetChannel(boolean isSuccess, List<HomeChannelBean.ListBean> datas);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<FirstInviteAwardBean>> getFirstInviteAward();
        Observable<BaseResponse> receiveFirstInviteAward(int activity_id);
        Observable<BaseResponse<HomeChannelBean>> getChannel();
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getFirstInviteAward();
        public abstract void receiveFirstInviteAward(int activity_id);
        public abstract void getChannel();
    }
}
