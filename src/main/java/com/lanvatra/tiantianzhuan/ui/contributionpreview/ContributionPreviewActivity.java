/*
 * Loads one contribution preview for the member named by the intent and fills four counters and a
 * member list from it. initView builds the counters and the list, initData sends the single
 * request, and onGetContributionPreview writes the reply into both.
 */
package com.lanvatra.tiantianzhuan.ui.contributionpreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.ContributionPreviewPageBean;
import com.lanvatra.tiantianzhuan.ui.memberlist.MemberListAdapter;
import com.lanvatra.tiantianzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;

/**
 * 贡献预览 ("top_member_id", null for the whole agency): the team's contribution times today,
 * yesterday, in 7 days and in total, and the members at its top with their teams' times.
 */
public class ContributionPreviewActivity extends BaseMvpActivity<ContributionPreviewPresenter, ContributionPreviewModel> implements ContributionPreviewContract.IView {
    /**
     * Kept in the same order as the times in onGetContributionPreview (today, yesterday, 7 days,
     * total); the two arrays are matched by index.
     */
    private TextView[] mTvTimes;
    private MemberListAdapter mAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_contribution_preview;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.title_contribution_preview);
        mTvTimes = new TextView[]{findViewById(R.id.tv_contribution_preview_today), findViewById(R.id.tv_contribution_preview_yesterday),
                findViewById(R.id.tv_contribution_preview_7days), findViewById(R.id.tv_contribution_preview_total)};
        RecyclerView recyclerView = findViewById(R.id.rv_contribution_preview);
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(this));
        mAdapter = new MemberListAdapter(null);
        // The empty view shows whenever the adapter has no rows.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, recyclerView, false));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mPresenter != null) {
            // A missing extra sends null, which asks for the whole agency.
            mPresenter.getContributionPreview(getIntent().getStringExtra("top_member_id"));
        }
    }

    @Override
    public void onGetContributionPreview(ContributionPreviewPageBean bean) {
        String[] times = {bean.getTodayTimes(), bean.getYesterdayTimes(), bean.getSevenDaysTimes(), bean.getTotalTimes()};
        // Index i pairs times[i] with mTvTimes[i]; for example, i = 2 puts the 7-day count in the
        // 7-day view.
        for (int i = 0; i < times.length; i++) {
            mTvTimes[i].setText(times[i]);
        }
        // setNewData replaces the rows rather than adding to them.
        mAdapter.setNewData(bean.getList());
    }
}
