package com.lanvatra.tiantianzhuan.ui.contributionpreview;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.ContributionPreviewPageBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * Contract for contribution preview: the contribution times of the agency's team (or of the team
 * under one member) by period, and its members.
 */
public interface ContributionPreviewContract {

    interface IView extends IBaseView {
        void onGetContributionPreview(ContributionPreviewPageBean bean);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<ContributionPreviewPageBean>> getContributionPreview(String topMemberId);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getContributionPreview(String topMemberId);
    }

}
