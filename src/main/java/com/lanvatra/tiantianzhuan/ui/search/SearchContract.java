/*
 * Article search: the view calls AbstractPresenter.search, the presenter requests through
 * IModel.search, and results return through IView.onGetList, which uses the same article row type
 * as the home list.
 */
package com.lanvatra.tiantianzhuan.ui.search;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Article search by keyword, page by page.
 */
public interface SearchContract {

    interface IView extends IBaseView {
        void onGetList(int page, boolean isSuccess, List<HomePageListBean.ListBean> datas);
    }

    interface IModel extends IBaseModel {
        /**
         * Unlike the home list, one call serves both the first page and later pages.
         */
        Observable<BaseResponse<HomePageListBean>> search(String keyword, int page, int perPage);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void search(String keyword, int page, int perPage);
    }
}
