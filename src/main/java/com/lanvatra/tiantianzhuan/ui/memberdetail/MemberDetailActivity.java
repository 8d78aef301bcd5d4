/*
 * Reads the member id and the contribution type from the intent and sets the period heading from
 * the type. In initData it requests the member's details and page 1 of its contributions. The
 * detail reply fills a card through TeamMemberCard, and contribution pages go through the
 * ListPager into a MemberListAdapter.
 */
package com.lanvatra.tiantianzhuan.ui.memberdetail;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.MemberDetailBean;
import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.ui.memberlist.MemberListAdapter;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;

import java.util.List;

/**
 * 成员详情 ("member_id", "contribution_type" 101 today ... 104 total): an agency member and its
 * first-level members that contributed in the agency list's period.
 */
public class MemberDetailActivity extends BaseMvpActivity<MemberDetailPresenter, MemberDetailModel> implements MemberDetailContract.IView {
    /**
     * Indexed by type - 101, so the order must stay today, yesterday, 7 days, total, matching
     * types 101 to 104.
     */
    private static final int[] PERIODS = {R.string.team_agency_tab_today, R.string.team_agency_tab_yesterday, R.string.team_agency_tab_7days, R.string.team_agency_tab_total};
    private ListPager<MemberListBean.ListBean> mPager;
    private String mMemberId;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_member_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.title_member_detail);
        mMemberId = getIntent().getStringExtra("member_id");
        // A missing extra defaults to 104, the total period; PERIODS[104 - 101] is the last entry.
        int type = getIntent().getIntExtra("contribution_type", 104);
        TextView tvSection = findViewById(R.id.tv_member_detail_section);
        // type must lie in 101..104 because PERIODS has four entries; for example, 102 gives index
        // 1, yesterday.
        tvSection.setText(getString(R.string.member_detail_placeholder_section, getString(PERIODS[type - 101])));
        mPager = new ListPager<>(findViewById(R.id.rv_member_detail), new MemberListAdapter(null), page -> {
            if (mPresenter != null) {
                mPresenter.getContribution(mMemberId, type, page, ListPager.PER_PAGE);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both loads depend on the presenter; without it, neither the card nor the list is
        // requested.
        if (mPresenter != null) {
            mPresenter.getMemberDetail(mMemberId);
            mPager.load(1);
        }
    }

    @Override
    public void onGetMemberDetail(MemberDetailBean bean) {
        // The info line is formatted from the member total, efferUv and createdAt values of the
        // same bean.
        TeamMemberCard.show(this, bean, getString(R.string.member_detail_placeholder_info, bean.getMemberTotal(), bean.getEfferUv(), bean.getCreatedAt()));
    }

    @Override
    public void onGetContribution(int page, boolean isSuccess, List<MemberListBean.ListBean> list) {
        mPager.onPage(page, isSuccess, list);
    }
}
