package com.lanvatra.tiantianzhuan.ui.verificationcode;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.ui.phonelogin.PhoneLoginContract;

import java.util.Map;

import io.reactivex.Observable;

/**
 * MVP contract for the code screen: phone login with the code sent, and sending it again.
 */
public interface VerificationCodeContract {

    interface IModel extends PhoneLoginContract.IModel {
        Observable<BaseResponse<LoginBean>> requestPhoneLogin(Map<String, String> params);
    }

    interface IView extends IBaseView {
        void onResendCode();

        void onPhoneLogin(LoginBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void requestResendCode(String mobile);

        /**
         * @param inviteCode optional: empty sends none
         */
        public abstract void requestPhoneLogin(String mobile, String code, String inviteCode);
    }
}
