/*
 * Ties a channel's article list together: the view calls AbstractPresenter.getList, the presenter
 * requests through IModel, and the answer returns through IView.onGetList. MvpHelper creates both
 * implementations by their no-arg constructors.
 */
package com.lanvatra.tiantianzhuan.ui.homepage;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * One channel's article list: a refresh gives the first page, load more the pages after it.
 */
public interface HomePageContract {

    interface IView extends IBaseView {
        void onGetList(int page, boolean isSuccess, List<HomePageListBean.ListBean> datas);
    }

    interface IModel extends IBaseModel {
        /**
         * Carries no page or page size; only loadMoreList lets the caller choose them.
         */
        Observable<BaseResponse<HomePageListBean>> refreshList(int channelId);

        Observable<BaseResponse<HomePageListBean>> loadMoreList(int channelId, int page, int perPage);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getList(int channelId, int page, int perPage);
    }
}
