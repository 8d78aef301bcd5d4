package com.lanvatra.tiantianzhuan.ui.newsdetail;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.HomePageShareBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * Sharing an article: the server records the share and its reward before WeChat gets it.
 */
public interface NewsDetailContract {

    interface IView extends IBaseView {
        /**
         * bean is null when the share was not recorded.
         */
        void onShare(HomePageShareBean bean);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<HomePageShareBean>> share(int articleId, int type);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void share(int articleId, int type);
    }
}
