/*
 * Declares the member-detail contract. The model returns the request as an Observable, the
 * presenter starts it from a member id, and the view receives the outcome as a success flag plus
 * the bean.
 */
package com.lanvatra.tiantianzhuan.ui.memberinfo;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.MemberInfoBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import io.reactivex.Observable;

public interface MemberInfoContract {

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberInfoBean>> getMemberInfo(String memberid);
    }

    interface IView extends IBaseView {
        void getMemberInfo(boolean isSuccess, MemberInfoBean memberInfoBean);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMemberInfo(String memberId);
    }
}
