package com.lanvatra.tiantianzhuan.ui.contributionpreview;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;

/**
 * Contract for contribution preview. Its view, model and presenter add nothing to their base
 * types.
 */
public interface ContributionPreviewContract {

    interface IView extends IBaseView {

    }

    interface IModel extends IBaseModel {

    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {

    }

}
