/*
 * Declares the MVP types for the JavaScript web screen; the view and model add nothing to their
 * base interfaces, and the presenter is typed over both.
 */
package com.lanvatra.tiantianzhuan.ui.interjsweb;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;

public interface InterJsWebContract {

    interface IView extends IBaseView {
    }

    interface IModel extends IBaseModel {
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

    }
}
