/*
 * Declares empty view, model and presenter roles for the account-detail screen. Each only inherits
 * its base type, and list loading is done by the page fragments' own presenters.
 */
package com.lanvatra.tiantianzhuan.ui.mine.accountdetail;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;

public interface AccountDetailContract {

    interface IView extends IBaseView {

    }

    interface IModel extends IBaseModel {

    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

    }
}
