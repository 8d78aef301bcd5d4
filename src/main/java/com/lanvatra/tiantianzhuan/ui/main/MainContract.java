/*
 * Declares the three roles of the main screen. The model returns network observables, the
 * presenter subscribes to them, and the view receives the popup data and the message-prompt result
 * through the two IView callbacks.
 */
package com.lanvatra.tiantianzhuan.ui.main;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.MainDialogBean;
import com.lanvatra.tiantianzhuan.bean.MineMessagePromptBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface MainContract {

    interface IView extends IBaseView {

        void onGetDialogData(MainDialogBean bean);

        void getMyMsgPrompt(boolean isSuccess, MineMessagePromptBean bean);
    }

    /**
     * Each presenter method pairs with a model method of the same name and reports back through
     * one IView callback.
     */
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

        public abstract void getDialogData();

        public abstract void requestMyMsgPrompt();
    }

    /**
     * Both calls return cold observables wrapped in BaseResponse; nothing is sent until the
     * presenter subscribes.
     */
    interface IModel extends IBaseModel {

        Observable<BaseResponse<MainDialogBean>> getDialogData();

        Observable<BaseResponse<MineMessagePromptBean>> requestMyMsgPrompt();
    }
}
