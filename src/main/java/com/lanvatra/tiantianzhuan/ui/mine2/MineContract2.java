/*
 * Defines the view, model and presenter contracts for the second mine screen. Each abstract
 * presenter request pairs with one IView callback that carries a success flag and the result.
 * IModel returns an RxJava Observable of BaseResponse for every remote call except getItems, which
 * returns its list directly. BasePresenter is typed on this IModel and IView so a presenter can
 * reach both.
 */
package com.lanvatra.tiantianzhuan.ui.mine2;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.FaceToFaceInviteBean;
import com.lanvatra.tiantianzhuan.bean.MineBannerBean;
import com.lanvatra.tiantianzhuan.bean.MineIncomeBean;
import com.lanvatra.tiantianzhuan.bean.MineItemBean2;
import com.lanvatra.tiantianzhuan.bean.MineMessagePromptBean;
import com.lanvatra.tiantianzhuan.bean.MineUserInfoBean;
import com.lanvatra.tiantianzhuan.bean.MyMasterInfoBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MineContract2 {

    interface IView extends IBaseView {

        /**
         * Called with isSuccess false on failure, so data should not be relied on then.
         */
        void onGetMessagePrompt(boolean isSuccess, MineMessagePromptBean data);

        void onGetItems(List<MineItemBean2> items);

        void onGetUserInfo(boolean isSuccess, MineUserInfoBean data);

        /**
         * The model yields a MyMasterInfoBean, but the view only gets a boolean, so the presenter
         * must reduce that response to a yes or no.
         */
        void onIsHaveMaster(boolean isSuccess, boolean isHaveMaster);

        /**
         * Passes the banner entries and a separate list of image strings, which the presenter
         * derives from one MineBannerBean response.
         */
        void onGetBanner(boolean isSuccess, List<MineBannerBean.ListBean> bannerData,List<String> img);

        void onGetIncome(boolean isSuccess, MineIncomeBean data);

        /**
         * The model returns a FaceToFaceInviteBean, and only the invite URL string reaches the
         * view.
         */
        void onGetFaceToFaceInviteUrl(boolean isSuccess, String inviteUrl);
    }

    interface IModel extends IBaseModel {

        Observable<BaseResponse<MineMessagePromptBean>> getMessagePrompt();

        /**
         * Synchronous, unlike the other model calls, and matched by onGetItems, which has no
         * success flag.
         */
        List<MineItemBean2> getItems();

        Observable<BaseResponse<MineUserInfoBean>> getUserInfo();

        Observable<BaseResponse<MyMasterInfoBean>> isHaveMaster();

        Observable<BaseResponse<MineBannerBean>> getBanner(int bannerType);

        Observable<BaseResponse<MineIncomeBean>> getIncome();

        Observable<BaseResponse<FaceToFaceInviteBean>> getFaceToFaceInviteUrl();
    }

    abstract class AbstractPresenter extends BasePresenter<MineContract2.IModel, MineContract2.IView> {

        public abstract void getMessagePrompt();

        public abstract void getItems();

        public abstract void getUserInfo();

        public abstract void isHaveMaster();

        public abstract void getBanner(int bannerType);

        public abstract void getIncome();

        public abstract void getFaceToFaceInviteUrl();
    }
}
