/*
 * Requests the contribution preview through the model and passes a non-null payload to the view.
 * The subscription is handed to mRxManager, an inherited field.
 */
package com.lanvatra.tiantianzhuan.ui.contributionpreview;

import com.lanvatra.tiantianzhuan.bean.ContributionPreviewPageBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

public class ContributionPreviewPresenter extends ContributionPreviewContract.AbstractPresenter {

    @Override
    public void getContributionPreview(String topMemberId) {
        // Both are inherited fields. If either is missing, the call returns without making any
        // request.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager.getInstance().request(mModel.getContributionPreview(topMemberId), new BaseObserver<BaseResponse<ContributionPreviewPageBean>>() {
            @Override
            public void onSuccess(BaseResponse<ContributionPreviewPageBean> response) {
                // A successful response whose data is null is dropped, so the view gets no
                // callback at all in that case.
                if (response.getData() != null) {
                    mView.onGetContributionPreview(response.getData());
                }
            }
        }));
    }
}
