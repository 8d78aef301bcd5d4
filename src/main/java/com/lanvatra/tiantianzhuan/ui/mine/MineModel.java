/*
 * Supplies the network calls for the mine screen. Each method asks the RetrofitManager singleton
 * to create an ApiService, then returns the Observable from the matching endpoint without
 * subscribing. Subscription, threading and error handling are left to MinePresenter.
 */
package com.lanvatra.tiantianzhuan.ui.mine;

import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.MineMessagePromptBean;
import com.lanvatra.tiantianzhuan.bean.MyBannerBean;
import com.lanvatra.tiantianzhuan.bean.MyMasterInfoBean;
import com.lanvatra.tiantianzhuan.bean.MyMemberIncomeBean;
import com.lanvatra.tiantianzhuan.bean.MyPersonalInformBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

/**
 * Holds no state; every call goes back through RetrofitManager and createService.
 */
public class MineModel implements MineContract.IModel {

    //请求我的个人信息
    @Override
    public Observable<BaseResponse<MyPersonalInformBean>> requestMyPersonalInform() {
        return RetrofitManager
                .getInstance()
                .createService(ApiService.class)
                .myPersonalInform();
    }

    //请求我的团队收益
    @Override
    public Observable<BaseResponse<MyMemberIncomeBean>> requestMyMemberIncome() {
        // Calls the myMemberInform endpoint even though the method and result type speak of member
        // income.
        return RetrofitManager
                .getInstance()
                .createService(ApiService.class)
                .myMemberInform();
    }

    /**
     * locationType is forwarded unchanged to myBanner. MinePresenter passes along whatever value
     * its own caller supplies.
     */
    @Override
    public Observable<BaseResponse<MyBannerBean>> requestMyBanner(String locationType) {
        return RetrofitManager
                .getInstance()
                .createService(ApiService.class)
                .myBanner(locationType);
    }

    @Override
    public Observable<BaseResponse<MyMasterInfoBean>> requestMasterInfo() {
        return RetrofitManager
                .getInstance()
                .createService(ApiService.class)
                .myMasterInfo();
    }

    @Override
    public Observable<BaseResponse<FaceToFaceInviteBean>> requestFaceToFaceInviteUrl() {
        return RetrofitManager
                .getInstance()
                .createService(ApiService.class)
                .faceToFaceInvite();
    }

    @Override
    public Observable<BaseResponse<MineMessagePromptBean>> requestMyMsgPrompt() {
        return RetrofitManager
                .getInstance()
                .createService(ApiService.class)
                .mineMessagePrompt();
    }
}
