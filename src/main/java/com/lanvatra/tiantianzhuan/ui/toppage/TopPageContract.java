/*
 * Links the top-list page's model, view and presenter. The presenter's getList(type, page,
 * perPage) mirrors the model's observable request with the same parameters. The view receives a
 * success flag and that page's items.
 */
package com.lanvatra.tiantianzhuan.ui.toppage;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface TopPageContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<HomePageListBean>> getList(int type, int page, int perPage);
    }

    interface IView extends IBaseView {
        void onGetList(boolean isSuccess, List<HomePageListBean.ListBean> datas);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getList(int type, int page, int perPage);
    }
}
