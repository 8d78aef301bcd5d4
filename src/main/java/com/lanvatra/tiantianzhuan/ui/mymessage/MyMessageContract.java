/*
 * Declares the message list's contract: the presenter takes page and page size as ints, the model
 * takes them as strings for the API, and the view gets back the success flag, the requested page
 * and the list.
 */
package com.lanvatra.tiantianzhuan.ui.mymessage;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.MyMessageBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * 我的消息
 */
public interface MyMessageContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse<MyMessageBean>> requestMyMessage(String page, String perPage);
    }

    interface IView extends IBaseView {
        /**
         * list is null on failure; page is the page that was asked for.
         */
        void getMyMessage(boolean isSuccess, int page, List<MyMessageBean.ListBean> list);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestMyMessage(int page, int perPage);
    }
}
