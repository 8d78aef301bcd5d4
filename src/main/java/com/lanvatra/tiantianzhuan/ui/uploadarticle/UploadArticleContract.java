package com.lanvatra.tiantianzhuan.ui.uploadarticle;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

/**
 * Uploading an article link, which the server adds to the user's uploads for review.
 */
public interface UploadArticleContract {

    interface IView extends IBaseView {
        void onUploadArticle(boolean isSuccess);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse> uploadArticle(String url);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void uploadArticle(String url);
    }
}
