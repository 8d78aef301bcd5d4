/*
 * Builds the message-list request from the API service, fixing the message type and passing the
 * page and page-size strings through unchanged.
 */
package com.lanvatra.tiantianzhuan.ui.mymessage;

import com.lanvatra.tiantianzhuan.bean.MyMessageBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class MyMessageModel implements MyMessageContract.IModel {
    /**
     * Type "1": the notices to the user.
     */
    @Override
    public Observable<BaseResponse<MyMessageBean>> requestMyMessage(String page, String perPage) {
        return RetrofitManager.getInstance().createService(ApiService.class).myMessage("1", page, perPage);
    }
}
