package com.lanvatra.tiantianzhuan.net.observer;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.NetErrorBean;
import com.lanvatra.tiantianzhuan.event.LogoutEvent;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.ContextUtil;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.observers.DisposableObserver;

/**
 * Reports a request: onSuccess for code 200, otherwise onError with the server's message; a
 * failed transport ends in onError too. By default onError shows the message.
 * The first not-logged-in answer to a login still held ends it as a logout does (clears it and
 * posts LogoutEvent) and opens the login screen.
 */
public abstract class BaseObserver<T extends BaseResponse> extends DisposableObserver<T> {

    public abstract void onSuccess(T response);

    public void onError(NetErrorBean bean) {
        ToastUtil.showToast(ContextUtil.getContext(), bean.getMessage());
    }

    @Override
    public void onNext(T response) {
        if (response.getCode() == BaseResponse.CODE_SUCCESS) {
            onSuccess(response);
        } else {
            if (response.getCode() == BaseResponse.CODE_NOT_LOGIN && LoginUtils.isLogin()) {
                LoginUtils.clearLogin();
                EventBus.getDefault().post(new LogoutEvent());
                ActivityManagers.startLogin();
            }
            onError(new NetErrorBean(response.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(new NetErrorBean(ContextUtil.getContext().getString(R.string.net_error)));
    }

    @Override
    public void onComplete() {
    }
}
