/*
 * The user's upload list: the view calls AbstractPresenter.getList, the presenter fetches through
 * IModel.getList, and each page comes back through IView.onGetList with a success flag.
 */
package com.lanvatra.tiantianzhuan.ui.uploadhistory;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.UploadHistoryBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * The user's uploaded links, page by page.
 */
public interface UploadHistoryContract {

    interface IView extends IBaseView {
        void onGetList(int page, boolean isSuccess, List<UploadHistoryBean.ListBean> datas);
    }

    interface IModel extends IBaseModel {
        /**
         * Has the same page and perPage pair as the presenter's getList, with no other filter.
         */
        Observable<BaseResponse<UploadHistoryBean>> getList(int page, int perPage);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getList(int page, int perPage);
    }
}
