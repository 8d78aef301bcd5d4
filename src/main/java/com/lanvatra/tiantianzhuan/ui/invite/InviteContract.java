/*
 * Declares the invite screen's contract: two separate requests, one for the poster images and one
 * for the invite link. Each is answered through its own view callback with a success flag.
 */
package com.lanvatra.tiantianzhuan.ui.invite;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.InviteImagesBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * 邀请好友: the poster images and the invite link.
 */
public interface InviteContract {
    interface IView extends IBaseView {
        /**
         * On success, list may still be null when the reply had no data. On failure, it is always
         * null.
         */
        void onGetImages(boolean success, List<InviteImagesBean.ListBean> list);

        /**
         * success is only true with a bean.
         */
        void onGetInviteUrl(boolean success, InviteBean bean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getImages();

        /**
         * Sends its own request, separate from getImages; neither request waits for the other.
         */
        public abstract void getInviteUrl();
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<InviteImagesBean>> getImages();

        Observable<BaseResponse<InviteBean>> getInviteUrl();
    }
}
