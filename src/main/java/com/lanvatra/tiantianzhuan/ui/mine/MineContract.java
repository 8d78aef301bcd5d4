/*
 * Declares the model, view and presenter contracts for the account screen's data: profile, income,
 * master, banner, face-to-face invite URL and message prompts. The model returns one RxJava
 * Observable per request, each wrapping its bean in BaseResponse. The presenter has a void method
 * of the same name for each request, and each result reaches the view through the matching get
 * callback. AbstractPresenter binds BasePresenter to this contract's IModel and IView, so a
 * concrete presenter and the fragment share one type pair.
 */
package com.lanvatra.tiantianzhuan.ui.mine;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.MineMessagePromptBean;
import com.lanvatra.tiantianzhuan.bean.MyBannerBean;
import com.lanvatra.tiantianzhuan.bean.MyMasterInfoBean;
import com.lanvatra.tiantianzhuan.bean.MyMemberIncomeBean;
import com.lanvatra.tiantianzhuan.bean.MyPersonalInformBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MineContract {

    interface IModel extends IBaseModel {

        Observable<BaseResponse<MyPersonalInformBean>> requestMyPersonalInform();

        Observable<BaseResponse<MyMemberIncomeBean>> requestMyMemberIncome();

        Observable<BaseResponse<MyMasterInfoBean>> requestMasterInfo();

        /**
         * channelCode is passed through unchanged; MineFragment sends "2" for agency accounts and
         * "1" otherwise.
         */
        Observable<BaseResponse<MyBannerBean>> requestMyBanner(String channelCode);

        Observable<BaseResponse<FaceToFaceInviteBean>> requestFaceToFaceInviteUrl();

        Observable<BaseResponse<MineMessagePromptBean>> requestMyMsgPrompt();

    }

    interface IView extends IBaseView {

        /**
         * These two callbacks carry no success flag, unlike the four below, so implementations
         * receive only the bean.
         */
        void getMyPersonalInform(MyPersonalInformBean bean);

        void getMyMemberIncome(MyMemberIncomeBean bean);

        /**
         * The fragment ignores calls where isSuccess is false. The exception is getMasterInfo,
         * which treats isSuccess false as "no master".
         */
        void getMyBanner(boolean isSuccess, List<MyBannerBean.ListBean> list);

        void getMasterInfo(boolean isSuccess, MyMasterInfoBean bean);

        void getFaceToFaceInviteUrl(boolean isSuccess, String qrCodeUrl);

        void getMyMsgPrompt(boolean isSuccess, MineMessagePromptBean bean);

    }

    abstract class AbstractPresenter extends BasePresenter<MineContract.IModel, MineContract.IView> {

        public abstract void requestMyPersonalInform();

        public abstract void requestMyMemberIncome();

        public abstract void requestMasterInfo();

        public abstract void requestMyBanner(String channelCode);

        public abstract void requestFaceToFaceInviteUrl();

        public abstract void requestMyMsgPrompt();

    }

}
