/*
 * Pairs two requests for one member: its detail record, and pages of the members that contributed
 * in the chosen period. The model returns a MemberDetailContributionBean for the second request,
 * but the view receives MemberListBean rows. The presenter therefore unwraps the list and passes
 * back the page number with a success flag.
 */
package com.lanvatra.tiantianzhuan.ui.memberdetail;

import com.lanvatra.tiantianzhuan.base.BasePresenter;
import com.lanvatra.tiantianzhuan.base.IBaseModel;
import com.lanvatra.tiantianzhuan.base.IBaseView;
import com.lanvatra.tiantianzhuan.bean.MemberDetailBean;
import com.lanvatra.tiantianzhuan.bean.MemberDetailContributionBean;
import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * 成员详情: an agency member and the first-level members that contributed to it in a period.
 */
public interface MemberDetailContract {
    interface IView extends IBaseView {
        void onGetMemberDetail(MemberDetailBean bean);

        void onGetContribution(int page, boolean isSuccess, List<MemberListBean.ListBean> list);
    }

    interface IModel extends IBaseModel {
        Observable<BaseResponse<MemberDetailBean>> getMemberDetail(String memberId);

        /**
         * type is the period code and perPage the page size. The argument order is the same in the
         * model, the presenter and the API call.
         */
        Observable<BaseResponse<MemberDetailContributionBean>> getContribution(String memberId, int type, int page, int perPage);
    }

    abstract class AbstractPresenter extends BasePresenter<IModel, IView> {
        public abstract void getMemberDetail(String memberId);

        public abstract void getContribution(String memberId, int type, int page, int perPage);
    }
}
