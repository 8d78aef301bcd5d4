/*
 * Defines the request and callback pair behind the account-detail list pages. The presenter takes
 * a tab id, page number and page size as strings, matching the model's Observable request. The
 * view receives the outcome through getAccountDetails as a success flag plus the list of entries.
 */
package com.lanvatra.tiantianzhuan.ui.mine.accountdetail;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.AccountDetailsBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface DetailContentContract {

    interface IView extends IBaseView {
        void getAccountDetails(boolean isSucc, List<AccountDetailsBean.ListBean> dataBeans);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<AccountDetailsBean>> requestAccountDetails(String tabId, String page, String perPage);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestAccountDetails(String tabId, String page, String perPage);
    }
}
