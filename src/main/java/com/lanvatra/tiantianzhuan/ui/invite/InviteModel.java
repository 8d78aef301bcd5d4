/*
 * Supplies the invite screen's two requests straight from the ApiService built by RetrofitManager:
 * one for the poster image list and one for the invite data. Neither takes parameters.
 */
package com.lanvatra.tiantianzhuan.ui.invite;

import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.InviteImagesBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class InviteModel implements InviteContract.IModel {
    @Override
    public Observable<BaseResponse<InviteImagesBean>> getImages() {
        return RetrofitManager.getInstance().createService(ApiService.class).inviteImages();
    }

    @Override
    public Observable<BaseResponse<InviteBean>> getInviteUrl() {
        return RetrofitManager.getInstance().createService(ApiService.class).invite();
    }
}
