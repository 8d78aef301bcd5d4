/*
 * Chains the model's two calls into one login. The user info fetched for the code becomes the four
 * form fields that the login endpoint takes. The result reaches the view as true with the
 * LoginBean, or as false with null after a failure at either step. The subscription is registered
 * with mRxManager.
 */
package com.lanvatra.tiantianzhuan.wxapi;

import com.lanvatra.tiantianzhuan.bean.LoginBean;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

public class WXEntryPresenter extends WXEntryContract.AbstractPresenter {
    @Override
    public void requestWxLogin(String code) {
        // Without a bound model and view there is nothing to call or report to, so no request is
        // sent.
        if (mModel == null || mView == null) {
            return;
        }
        // The lambda below reads this local, not mModel, so both steps use the model seen by the
        // check above.
        WXEntryContract.IModel model = mModel;
        mRxManager.add(RetrofitManager.getInstance().request(
                model.requestWxUserInfo(code).flatMap(info -> {
                    Map<String, String> params = new HashMap<>();
                    params.put("nickname", info.nickname);
                    params.put("openid", info.openid);
                    params.put("headimgurl", info.headimgurl);
                    // String.valueOf gives the text form the map needs, e.g. 1 becomes "1".
                    params.put("gender", String.valueOf(info.sex));
                    return model.requestWxLogin(params);
                }),
                new BaseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        mView.onWxLogin(true, response.getData());
                    }

                    @Override
                    public void onError(NetErrorBean error) {
                        // The base error handling runs first, and then the view is told of the
                        // failure with no data.
                        super.onError(error);
                        mView.onWxLogin(false, null);
                    }
                }
        ));
    }
}
