/*
 * Ties the share income screen to the network. The presenter takes page and page size as ints, but
 * the model takes them as strings, so the presenter converts them before calling. The view gets
 * back the page it asked for and the bean, or null when the request fails.
 */
package com.lanvatra.tiantianzhuan.ui.shareincomerecord;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.ShareRecordIncomeBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * 分享收益记录
 */
public interface ShareIncomeRecordContract {
    interface IModel extends IBaseModel {
        Observable<BaseResponse<ShareRecordIncomeBean>> requestShareRecordIncome(String articleId, String page, String perPage);
    }

    interface IView extends IBaseView {
        /**
         * bean is null on failure; page is the page that was asked for.
         */
        void getShareRecordIncome(int page, ShareRecordIncomeBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestShareRecordIncome(String articleId, int page, int perPage);
    }
}
