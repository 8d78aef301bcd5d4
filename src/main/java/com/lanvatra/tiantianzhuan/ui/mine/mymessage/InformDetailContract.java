/*
 * Ties the message-detail screen's three parts together: the presenter takes a message id, asks
 * the model for an observable of the wrapped detail, and hands the unwrapped bean to the view's
 * callback.
 */
package com.lanvatra.tiantianzhuan.ui.mine.mymessage;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.MessageDetailBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * 消息详情
 */
public interface InformDetailContract {
    interface IView extends IBaseView {
        void getMessageDetail(MessageDetailBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestMessageDetail(String id);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MessageDetailBean>> requestMessageDetail(String id);
    }
}
