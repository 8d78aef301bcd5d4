package com.lanvatra.tiantianzhuan.ui.mine.mymessage;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;

/**
 * 消息详情
 */
public interface InformDetailContract {
    interface IView extends IBaseView {
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
    }

    interface IModel extends IBaseModel {
    }
}
