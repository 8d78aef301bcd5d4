/*
 * Supplies the two network calls for the main screen. Each method gets an ApiService from
 * RetrofitManager and returns the endpoint's observable unchanged, leaving subscription and
 * threading to the presenter.
 */
package com.lanvatra.tiantianzhuan.ui.main;

import com.lanvatra.tiantianzhuan.bean.MainDialogBean;
import com.lanvatra.tiantianzhuan.bean.MineMessagePromptBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

/**
 * 首页
 *
 */
public class MainModel implements MainContract.IModel {

    @Override
    public Observable<BaseResponse<MainDialogBean>> getDialogData() {
        // Asks RetrofitManager for the service on every call; nothing is kept in this class.
        return RetrofitManager.getInstance().createService(ApiService.class)
                .mainDialog();
    }

    @Override
    public Observable<BaseResponse<MineMessagePromptBean>> requestMyMsgPrompt() {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .mineMessagePrompt();
    }
}
