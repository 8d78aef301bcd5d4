package com.lanvatra.tiantianzhuan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.ui.search.SearchActivity;
import com.lanvatra.tiantianzhuan.ui.top.TopActivity;
import com.lanvatra.tiantianzhuan.widget.viewpager.CommonFragmentPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private FakeServer mServer;
    private MainActivity mMain;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
    }

    private void start() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private TabLayout tabs() {
        return mMain.findViewById(R.id.tl_home);
    }

    private View page(int index) {
        return ((CommonFragmentPagerAdapter) ((ViewPager) mMain.findViewById(R.id.vp_home)).getAdapter()).getItem(index).getView();
    }

    @Test
    public void eachChannelGetsATabAndAPageThatRefreshesLoadsMoreAndOpensArticles() {
        start();
        Await.until(() -> tabs().getTabCount() == 4);
        assertEquals("推荐", ((android.widget.TextView) tabs().getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        RecyclerView first = page(0).findViewById(R.id.rv_home_page);
        Rows.awaitCount(first, 15);
        assertEquals("十个让生活更轻松的收纳小技巧", Rows.title(first, 0));
        Rows.loadMore(first, 17);
        assertEquals("窗台养花，这几种最好活", Rows.title(first, 16));
        ((SmartRefreshLayout) page(0).findViewById(R.id.srl_home_page)).autoRefresh();
        Await.until(() -> first.getAdapter().getItemCount() == 16);

        Rows.row(first, 2).performClick();
        assertEquals(3, shadowOf(mMain).getNextStartedActivity().getIntExtra("article_id", 0));

        tabs().getTabAt(1).select();
        RecyclerView second = page(1).findViewById(R.id.rv_home_page);
        Rows.awaitCount(second, 3);
        assertEquals("年终奖怎么存收益更高", Rows.title(second, 0));
    }

    @Test
    public void theBarOpensRankingAndSearchAndUploadAsksForALogin() {
        start();
        mMain.findViewById(R.id.tv_home_top).performClick();
        assertEquals(TopActivity.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
        mMain.findViewById(R.id.tv_home_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
        mMain.findViewById(R.id.tv_home_upload).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailingChannelRequestShowsTheErrorStateAndRetryRecovers() {
        // a channel the app can't read makes the reply fail
        mServer.list("channels").add("broken");
        start();
        View error = mMain.findViewById(R.id.tv_status_error);
        Await.until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mMain.findViewById(R.id.ll_home_content).getVisibility());

        mServer.list("channels").remove(4);
        error.performClick();
        Await.until(() -> tabs().getTabCount() == 4);
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.ll_home_content).getVisibility());
    }

    @Test
    public void noChannelsShowTheEmptyState() {
        while (mServer.list("channels").size() > 0) {
            mServer.list("channels").remove(0);
        }
        start();
        View empty = mMain.findViewById(R.id.tv_status_empty);
        Await.until(() -> empty.getVisibility() == View.VISIBLE);
    }
}
