/*
 * Builds the agency login request on the shared Retrofit service, passing the mobile and password
 * unchanged to ApiService.agencyLogin.
 */
package com.lanvatra.tiantianzhuan.ui.agencylogin;

import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class AgencyLoginModel implements AgencyLoginContract.IModel {
    @Override
    public Observable<BaseResponse<LoginBean>> requestAgencyLogin(String mobile, String password) {
        return RetrofitManager.getInstance().createService(ApiService.class).agencyLogin(mobile, password);
    }
}
