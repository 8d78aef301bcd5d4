/*
 * Supplies the login screen's only request, the customer-service tip, from the ApiService that
 * RetrofitManager creates. Subscribing is left to the presenter.
 */
package com.lanvatra.tiantianzhuan.ui.login;

import com.lanvatra.tiantianzhuan.bean.LoginCustomerServiceBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class LoginModel implements LoginContract.IModel {
    @Override
    public Observable<BaseResponse<LoginCustomerServiceBean>> requestCustomerServiceTips() {
        return RetrofitManager.getInstance().createService(ApiService.class).loginCustomerService();
    }
}
