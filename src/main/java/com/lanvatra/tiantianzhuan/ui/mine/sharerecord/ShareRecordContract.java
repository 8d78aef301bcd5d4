/*
 * Ties together the view, presenter and model of the share-record screen. The presenter takes
 * filter and record requests; the model builds filter options synchronously and returns records as
 * an Observable. The view receives both results back.
 */
package com.lanvatra.tiantianzhuan.ui.mine.sharerecord;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.CommonFilterBean;
import com.lanvatra.tiantianzhuan.bean.ShareRecordBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * 分享记录
 */
public interface ShareRecordContract {
    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getFilterDatas(int type);

        public abstract void requestShareRecord(String id,String page, String perPage);
    }

    interface IModel extends IBaseModel {
        List<CommonFilterBean> getFilterDatas(int type);

        Observable<BaseResponse<ShareRecordBean>> requestShareRecord(String id,String page, String perPage);
    }

    interface IView extends IBaseView {
        void onGetFilterDatas(List<CommonFilterBean> datas);

        /**
         * The id is the filter id the request was made with, so the view can drop stale answers;
         * data is null on failure.
         */
        void getShareRecord(String id, boolean success, List<ShareRecordBean.ListBean> data);
    }
}
