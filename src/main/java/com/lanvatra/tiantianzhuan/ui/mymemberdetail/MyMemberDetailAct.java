/*
 * Lists the agency's members in two tabs backed by one pager and one adapter: the selected tab
 * picks the type string sent with each page request, and switching tabs restarts paging from page
 * 1. Answers carry their type back, and any whose type no longer matches the selected tab are
 * dropped, so a slow answer for the other tab cannot fill the list. Row taps read the member from
 * the pager and open a different screen per tab.
 */
package com.lanvatra.tiantianzhuan.ui.mymemberdetail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.ui.memberlist.MemberListAdapter;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;

import java.util.List;

/**
 * 我的成员: the agency's heads (members whose master is outside it) and apprentices. A head opens
 * its own apprentices, an apprentice its profile.
 */
public class MyMemberDetailAct extends BaseMvpActivity<MyMemberDetailPresenter, MyMemberDetailModel> implements MyMemberDetailContract.IView {
    private ListPager<MemberListBean.ListBean> mPager;
    private TextView[] mTvTabs;
    /**
     * Starts on the heads tab, so the first load in initData asks for type "2".
     */
    private boolean mIsHeadTab = true;

    @Override
    protected int getLayoutResID() {
        return R.layout.act_my_member_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.team_agency_my_member);
        MemberListAdapter adapter = new MemberListAdapter(null);
        // The page callback reads the tab at request time, so every page, first or later, uses the
        // currently selected type.
        mPager = new ListPager<>(findViewById(R.id.rv_my_member_detail), adapter, page -> {
            if (mPresenter != null) {
                mPresenter.getMemberList(selectedType(), page);
            }
        });
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            MemberListBean.ListBean member = mPager.get(position);
            if (mIsHeadTab) {
                ActivityManagers.startMemberList(this, member.getMemberId());
            } else {
                ActivityManagers.startMemberInfo(this, member.getMemberId(), member.getName());
            }
        });
        mTvTabs = new TextView[]{findViewById(R.id.tv_my_member_detail_head), findViewById(R.id.tv_my_member_detail_apprentice)};
        for (TextView tab : mTvTabs) {
            // Both tabs share one listener; comparing the tapped view with the first array entry
            // decides which tab it was.
            tab.setOnClickListener(view -> setTabSelected(view == mTvTabs[0]));
        }
    }

    /** The member type of the selected tab: heads "2", apprentices "3". */
    private String selectedType() {
        return mIsHeadTab ? "2" : "3";
    }

    private void setTabSelected(boolean isHeadTab) {
        mIsHeadTab = isHeadTab;
        for (TextView tab : mTvTabs) {
            // For isHeadTab false: the first tab gives true == false, unselected, and the second
            // gives false == false, selected.
            boolean selected = (tab == mTvTabs[0]) == isHeadTab;
            tab.setBackgroundResource(selected ? R.drawable.shape_team_tab_bg_selected : R.drawable.shape_team_tab_bg_normal);
            tab.setTextColor(ContextCompat.getColor(this, selected ? R.color.color_ff483c : R.color.color_202020));
        }
        // Reloads from page 1 even when the already selected tab is tapped again.
        mPager.load(1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPager.load(1);
    }

    @Override
    public void onGetMemberList(String type, int page, boolean isSuccess, List<MemberListBean.ListBean> list) {
        if (type.equals(selectedType())) {
            mPager.onPage(page, isSuccess, list);
        }
    }
}
