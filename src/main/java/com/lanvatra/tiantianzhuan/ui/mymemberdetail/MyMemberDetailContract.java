package com.lanvatra.tiantianzhuan.ui.mymemberdetail;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * 我的成员: the agency's members, heads ("2") or apprentices ("3").
 */
public interface MyMemberDetailContract {
    interface IView extends IBaseView {
        /** The answer for a type: the list shows it only while its tab is selected. */
        void onGetMemberList(String type, int page, boolean isSuccess, List<MemberListBean.ListBean> list);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberListBean>> getMemberList(String type, int page);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMemberList(String type, int page);
    }
}
