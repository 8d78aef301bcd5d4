/*
 * Shows one friend of the member: its card and contribution totals, a paged list of the
 * contributions it paid, and, for a level-101 friend, its invite-reward progress. initData sends
 * up to three independent requests. Their replies may arrive in any order, and each fills its own
 * part of the layout. The invite section stays hidden unless its reply arrives with data.
 */
package com.lanvatra.tiantianzhuan.ui.apprenticedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailBean;
import com.lanvatra.tiantianzhuan.bean.ApprenticeDetailInviteAwardProgressBean;
import com.lanvatra.tiantianzhuan.bean.IncomeRecordBean;
import com.lanvatra.tiantianzhuan.ui.incomerecordpage.IncomeRecordAdapter;
import com.lanvatra.tiantianzhuan.ui.memberdetail.TeamMemberCard;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;

import java.util.List;

/**
 * 好友详情 ("member_id", "level" 101/102): the friend, the contributions it paid to the member and,
 * for a first-level friend, the progress of its invite reward.
 */
public class ApprenticeDeatilActivity extends BaseMvpActivity<ApprenticeDetailPresenter, ApprenticeDetailModel> implements ApprenticeDetailContract.IView {
    private TextView mTvContribution;
    private View mLlInviteAward;
    private ProgressBar mPbInviteAward;
    private TextView mTvInviteAward;
    private ListPager<IncomeRecordBean.ListBean> mPager;
    /**
     * Read from the intent in initView and reused by every request, including each page the pager
     * asks for.
     */
    private String mMemberId;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_apprentice_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.title_apprentice_detail);
        mMemberId = getIntent().getStringExtra("member_id");
        mTvContribution = findViewById(R.id.tv_apprentice_detail_contribution);
        mLlInviteAward = findViewById(R.id.ll_apprentice_detail_invite_award);
        mPbInviteAward = findViewById(R.id.pb_apprentice_detail_invite_award);
        mTvInviteAward = findViewById(R.id.tv_apprentice_detail_invite_award);
        mPager = new ListPager<>(findViewById(R.id.rv_apprentice_detail), new IncomeRecordAdapter(null), page -> {
            if (mPresenter != null) {
                mPresenter.getContributionRecord(mMemberId, page, ListPager.PER_PAGE);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without a presenter none of the requests is sent, not even the first page.
        if (mPresenter == null) {
            return;
        }
        mPresenter.getApprenticeDetail(mMemberId);
        // Only the friends the member invited itself earn it an invite reward.
        if ("101".equals(getIntent().getStringExtra("level"))) {
            mPresenter.getInviteAwardProgress(mMemberId);
        }
        mPager.load(1);
    }

    @Override
    public void onGetApprenticeDetail(ApprenticeDetailBean bean) {
        // Any level other than "101" is shown as second-level.
        String level = getString("101".equals(bean.getLevel()) ? R.string.team_member_item_level_frist : R.string.team_member_item_level_second);
        // The info string takes the level, member total, creation time and last login time, in
        // that order.
        TeamMemberCard.show(this, bean, getString(R.string.apprentice_detail_placeholder_info, level, bean.getMemberTotal(), bean.getCreatedAt(), bean.getLastLoginTime()));
        mTvContribution.setText(getString(R.string.apprentice_detail_placeholder_contribution, bean.getContributionTotal(), bean.getTodayContribution()));
    }

    @Override
    public void onGetContributionRecord(int page, boolean isSuccess, List<IncomeRecordBean.ListBean> list) {
        mPager.onPage(page, isSuccess, list);
    }

    @Override
    public void onGetInviteAwardProgress(ApprenticeDetailInviteAwardProgressBean bean) {
        // The section becomes visible only here, so a friend whose progress reply never arrives
        // keeps it hidden.
        mLlInviteAward.setVisibility(View.VISIBLE);
        // Both counts arrive as strings and are parsed; for example, targetTimes "5" and
        // shareTimes "3" fill three fifths of the bar.
        mPbInviteAward.setMax(Integer.parseInt(bean.getTargetTimes()));
        mPbInviteAward.setProgress(Integer.parseInt(bean.getShareTimes()));
        mTvInviteAward.setText(getString(R.string.apprentice_detail_placeholder_invite_award, bean.getShareTimes(), bean.getTargetTimes(), bean.getReward(), bean.getRewardTotal()));
    }
}
