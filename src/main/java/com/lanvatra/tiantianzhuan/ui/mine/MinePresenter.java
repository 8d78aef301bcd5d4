/*
 * Drives the mine screen's data loads. Each public method checks that both model and view are
 * present, takes an Observable from the model, and subscribes through RetrofitManager.request with
 * a BaseObserver. It then adds the result to mRxManager. Each response is unwrapped with getData
 * and handed to a matching view callback, but the methods differ in how empty data and errors
 * reach the view: some stay silent, while others send a false flag. The methods share only mModel,
 * mView and mRxManager, and none depends on another having run first.
 */
package com.lanvatra.tiantianzhuan.ui.mine;

import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.MineMessagePromptBean;
import com.lanvatra.tiantianzhuan.bean.MyBannerBean;
import com.lanvatra.tiantianzhuan.bean.MyMasterInfoBean;
import com.lanvatra.tiantianzhuan.bean.MyMemberIncomeBean;
import com.lanvatra.tiantianzhuan.bean.MyPersonalInformBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;
import com.lanvatra.tiantianzhuan.util.StringUtils;

public class MinePresenter extends MineContract.AbstractPresenter {

    @Override
    public void requestMyPersonalInform() {
        // Returns without starting a request while either mModel or mView is null, so no view
        // callback can follow.
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager
                .getInstance()
                .request(mModel.requestMyPersonalInform(), new BaseObserver<BaseResponse<MyPersonalInformBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyPersonalInformBean> response) {
                        MyPersonalInformBean myPersonalInformBean = response.getData();
                        // Null data is dropped without telling the view. onError below also only
                        // defers to BaseObserver, so on either outcome the view keeps whatever it
                        // last showed.
                        if (myPersonalInformBean != null) {
                            mView.getMyPersonalInform(myPersonalInformBean);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                    }
                }));
    }

    @Override
    public void requestMyMemberIncome() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager
                .getInstance()
                .request(mModel.requestMyMemberIncome(), new BaseObserver<BaseResponse<MyMemberIncomeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyMemberIncomeBean> response) {
                        MyMemberIncomeBean myMemberIncomeBean = response.getData();
                        // Same pattern as the personal-info load: the view hears only about
                        // non-null data and never about errors.
                        if (myMemberIncomeBean != null) {
                            mView.getMyMemberIncome(myMemberIncomeBean);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                    }
                }));
    }

    @Override
    public void requestMyBanner(String locationType) {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager
                .getInstance()
                .request(mModel.requestMyBanner(locationType), new BaseObserver<BaseResponse<MyBannerBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyBannerBean> response) {
                        MyBannerBean myBannerBean = response.getData();
                        // Success is reported even when data is null. A response without data
                        // yields getMyBanner(true, null), so the view must accept a null list
                        // alongside a true flag. Only a failed request gives false.
                        mView.getMyBanner(true, myBannerBean == null ? null : myBannerBean.getList());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        // Unlike the first two loads, a failure reaches the view as (false, null),
                        // after BaseObserver's own handling runs.
                        mView.getMyBanner(false,null);
                    }
                }));
    }

    @Override
    public void requestMasterInfo() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager
                .getInstance()
                .request(mModel.requestMasterInfo(), new BaseObserver<BaseResponse<MyMasterInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MyMasterInfoBean> response) {
                        MyMasterInfoBean info = response.getData();
                        // The flag is derived from the data. A null body gives
                        // getMasterInfo(false, null), exactly as an error does, so the view cannot
                        // tell the two apart.
                        mView.getMasterInfo(info != null, info);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.getMasterInfo(false,null);
                    }
                }));
    }

    @Override
    public void requestFaceToFaceInviteUrl() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager
                .getInstance()
                .request(mModel.requestFaceToFaceInviteUrl(), new BaseObserver<BaseResponse<FaceToFaceInviteBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FaceToFaceInviteBean> response) {
                        FaceToFaceInviteBean faceToFaceInviteBean = response.getData();
                        // A null bean and a jumpPath that fails StringUtils.notEmpty both count as
                        // failure. The view therefore receives a true flag only together with a
                        // jump path that passed that check.
                        if (faceToFaceInviteBean != null && StringUtils.notEmpty(faceToFaceInviteBean.getJumpPath())) {
                            mView.getFaceToFaceInviteUrl(true,faceToFaceInviteBean.getJumpPath());
                        } else {
                            mView.getFaceToFaceInviteUrl(false,null);
                        }
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                        mView.getFaceToFaceInviteUrl(false,null);
                    }
                }));
    }

    @Override
    public void requestMyMsgPrompt() {
        if (mModel == null || mView == null) {
            return;
        }
        mRxManager.add(RetrofitManager
                .getInstance()
                .request(mModel.requestMyMsgPrompt(), new BaseObserver<BaseResponse<MineMessagePromptBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineMessagePromptBean> response) {
                        MineMessagePromptBean bean = response.getData();
                        // Always reports true with the raw bean, which may be null. Errors are not
                        // forwarded, so this view callback runs only on success.
                        mView.getMyMsgPrompt(true, bean);
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        super.onError(error);
                    }
                }));
    }
}
