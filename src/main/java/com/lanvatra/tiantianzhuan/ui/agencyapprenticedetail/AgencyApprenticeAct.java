/*
 * Shows one agency member's card and a paged list of its contributions to its master, both fed by
 * one presenter request. The ListPager asks for each page through the lambda given in initView,
 * and initData starts it at page 1. Each reply comes back twice: once to fill the member card, and
 * once to hand that page's rows to the pager.
 */
package com.lanvatra.tiantianzhuan.ui.agencyapprenticedetail;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.AgencyApprenticeDetailContributionBean;
import com.lanvatra.tiantianzhuan.bean.IncomeRecordBean;
import com.lanvatra.tiantianzhuan.ui.incomerecordpage.IncomeRecordAdapter;
import com.lanvatra.tiantianzhuan.ui.memberdetail.TeamMemberCard;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;

import java.util.List;

/**
 * 徒弟贡献 ("member_id"): an agency member, its master and every contribution it paid to it.
 */
public class AgencyApprenticeAct extends BaseMvpActivity<AgencyApprenticePresenter, AgencyApprenticeModel> implements AgencyApprenticeContract.IView {
    /**
     * Set in initView; initData and onGetContributionList assume it already exists.
     */
    private ListPager<IncomeRecordBean.ListBean> mPager;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_member_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.title_agency_apprentice);
        String memberId = getIntent().getStringExtra("member_id");
        this.<TextView>findViewById(R.id.tv_member_detail_section).setText(R.string.title_income_record);
        // 104: the contributions of all time
        mPager = new ListPager<>(findViewById(R.id.rv_member_detail), new IncomeRecordAdapter(null), page -> {
            // With no presenter attached the page request is dropped, and the pager never hears
            // back about that page.
            if (mPresenter != null) {
                mPresenter.getContribution(memberId, 104, page);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPager.load(1);
    }

    @Override
    public void onGetContribution(AgencyApprenticeDetailContributionBean bean) {
        // The placeholder string takes the master's name, efferUv and creation time, in that
        // order.
        TeamMemberCard.show(this, bean, getString(R.string.agency_apprentice_placeholder_info, bean.getMasterName(), bean.getEfferUv(), bean.getCreatedAt()));
    }

    @Override
    public void onGetContributionList(int page, boolean isSuccess, List<IncomeRecordBean.ListBean> list) {
        mPager.onPage(page, isSuccess, list);
    }
}
