/*
 * Checks the wallet and the account-detail screens for the member account that setUp logs in,
 * against the server's ledger list. tab finds the RecyclerView on one ViewPager page, and the
 * tests read its rows with text and page through them with loadMore, passing the row count they
 * expect. seedLedger appends 26 November rows that alternate between types 101 and 102, and the
 * per-tab counts the tests expect include them. mActivity must be set by each test before tab is
 * called.
 */
package com.lanvatra.tiantianzhuan.mine;

import static com.lanvatra.tiantianzhuan.Screens.loadMore;
import static com.lanvatra.tiantianzhuan.Screens.page;
import static com.lanvatra.tiantianzhuan.Screens.row;
import static com.lanvatra.tiantianzhuan.Screens.started;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.mine.accountdetail.AccountDetailAct;
import com.lanvatra.tiantianzhuan.ui.mine.mypurse.MyPurseActivity;
import com.lanvatra.tiantianzhuan.ui.newsdetail.NewsDetailActivity;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.FakeServer;

/**
 * The wallet and the account details of member 1: their four ledger tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LedgerTest {
    private FakeServer mServer;
    /**
     * Set by each test before tab is used, because tab searches this activity.
     */
    private Activity mActivity;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
        Accounts.login(mServer, Accounts.MEMBER);
    }

    /** The ledger list of the tab. */
    private RecyclerView tab(int pagerId, int position) {
        // Each page's list has the same id, so the page is picked first and the list is found
        // inside it.
        return page(mActivity.findViewById(pagerId), position).findViewById(R.id.rv_content_message);
    }

    /** 13 more share and 13 more contribution rows in November: 38 rows, 16 shares, 21 contributions. */
    private void seedLedger() {
        // i % 2 alternates type 101 and 102 for 13 rows each, and i + 1, zero-padded, gives days
        // 01 to 26 of the month.
        for (int i = 0; i < 26; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("user_id", Accounts.MEMBER);
            entry.addProperty("type", 101 + i % 2);
            entry.addProperty("title", "十一月收益");
            entry.addProperty("amount", 0.1);
            entry.addProperty("trans_time", String.format("2026-11-%02d 08:00:00", i + 1));
            entry.addProperty("article_id", 0);
            mServer.list("ledger").add(entry);
        }
    }

    @Test
    public void walletShowsTheFiguresTheWithdrawalsAndTheLedger() {
        seedLedger();
        mActivity = Robolectric.buildActivity(MyPurseActivity.class).setup().get();
        // The figures and the marquee both load later, so the wait covers both before the other
        // figures are read.
        Await.until(() -> "6.95".equals(text(mActivity, R.id.tv_total_income)) && mActivity.findViewById(R.id.ll_marquee).getVisibility() == View.VISIBLE);
        assertEquals("36.50", text(mActivity, R.id.tv_current_balance));
        assertEquals("0.50", text(mActivity, R.id.tv_today_income));
        TextView firstLine = (TextView) ((ViewGroup) mActivity.findViewById(R.id.marquee)).getChildAt(0);
        assertEquals("赵** 成功提现 0.30 元", firstLine.getText().toString());

        // Tab 0 lists every kind of row, newest first.
        RecyclerView all = tab(R.id.vp_my_purse, 0);
        assertEquals("徒弟贡献：赵大力", text(all, 0, R.id.tv_title));
        assertEquals("+0.10", text(all, 0, R.id.tv_income));
        assertEquals("新人红包", text(tab(R.id.vp_my_purse, 3), 0, R.id.tv_title));
        // The counts passed to loadMore are the row counts each tab is expected to reach: 31 for
        // all, 17 for tab 1 and 22 for tab 2.
        loadMore(all, 31);
        loadMore(tab(R.id.vp_my_purse, 1), 17);
        loadMore(tab(R.id.vp_my_purse, 2), 22);

        // The withdraw button opens the withdraw center.
        mActivity.findViewById(R.id.tv_immediately_withdrawal).performClick();
        started(mActivity, WithdrawCenterActivity.class);
    }

    @Test
    public void aFailedWalletRefreshEndsTheSpinner() {
        // An unknown token makes the wallet request fail with the login-needed toast.
        LoginUtils.saveLogin("expired", false);
        mActivity = Robolectric.buildActivity(MyPurseActivity.class).setup().get();
        Await.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The failed request must still stop the pull-to-refresh spinner.
        Await.until(() -> !((SmartRefreshLayout) mActivity.findViewById(R.id.srl)).isRefreshing());
    }

    @Test
    public void accountDetailsLoadMoreAndOpenTheSharedArticle() {
        seedLedger();
        mActivity = Robolectric.buildActivity(AccountDetailAct.class).setup().get();
        RecyclerView all = tab(R.id.vp_content, 0);
        // The all tab ends with 39 items, and index 37 holds the last of the 38 ledger rows.
        loadMore(all, 39);
        assertEquals(39, all.getAdapter().getItemCount());
        assertEquals("新人红包", text(all, 37, R.id.tv_title));
        loadMore(tab(R.id.vp_content, 2), 22);

        RecyclerView shares = tab(R.id.vp_content, 1);
        // Row 2 of the shares tab is an article share; its article_id, 1, goes into the
        // NewsDetailActivity intent.
        loadMore(shares, 17);
        assertEquals("十个让生活更轻松的收纳小技巧", text(shares, 2, R.id.tv_title));
        row(shares, 2, R.id.tv_title).performClick();
        Intent news = started(mActivity, NewsDetailActivity.class);
        assertEquals(1, news.getIntExtra("article_id", 0));
    }

    @Test
    public void anEmptyTabShowsItsEmptyText() {
        // Removing the first ledger entry leaves the fourth tab with no rows.
        mServer.list("ledger").remove(0);
        mActivity = Robolectric.buildActivity(AccountDetailAct.class).setup().get();
        RecyclerView other = tab(R.id.vp_content, 3);
        // The list's parent is its SmartRefreshLayout, so once refreshing stops the load has
        // finished.
        Await.until(() -> !((SmartRefreshLayout) other.getParent()).isRefreshing());
        // An empty list still holds one item, the row showing the empty text.
        assertEquals(1, other.getAdapter().getItemCount());
        assertEquals("没有其他收益", text(other, 0, R.id.tv_empty_data));
    }
}
