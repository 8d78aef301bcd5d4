/*
 * Supplies the message-detail request by building the API service from the shared Retrofit manager
 * and passing the id through unchanged.
 */
package com.lanvatra.tiantianzhuan.ui.mine.mymessage;

import com.lanvatra.tiantianzhuan.bean.MessageDetailBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class InformDetailModel implements InformDetailContract.IModel {
    @Override
    public Observable<BaseResponse<MessageDetailBean>> requestMessageDetail(String id) {
        // The presenter subscribes to this observable through RetrofitManager.request.
        return RetrofitManager.getInstance().createService(ApiService.class).myMessageDetail(id);
    }
}
