/*
 * Declares the member-list contract. The model returns one page of members as an Observable, the
 * presenter starts it from a link type, page and link id, and the view receives a success flag
 * with that page's rows.
 */
package com.lanvatra.tiantianzhuan.ui.memberlist;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface MemberListContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberListBean>> getMemberList(int linkType, int page, String linkId);
    }

    interface IView extends IBaseView {
        void getMemberList(boolean isSuccess, List<MemberListBean.ListBean> list);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMemberList(int linkType, int page, String linkId);
    }
}
