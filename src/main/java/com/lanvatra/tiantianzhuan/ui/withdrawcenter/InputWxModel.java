/*
 * Maps WeChat account binding onto ApiService.inputWxNum, fetching the service from
 * RetrofitManager on each call.
 */
package com.lanvatra.tiantianzhuan.ui.withdrawcenter;

import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class InputWxModel implements InputWxContract.IModel {
    @Override
    public Observable<BaseResponse> requestInputWxNum(String account) {
        // The account string is passed through as given.
        return RetrofitManager.getInstance().createService(ApiService.class).inputWxNum(account);
    }
}
