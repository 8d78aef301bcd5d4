package com.lanvatra.tiantianzhuan.home;

import static com.lanvatra.tiantianzhuan.Screens.loadMore;
import static com.lanvatra.tiantianzhuan.Screens.row;
import static com.lanvatra.tiantianzhuan.Screens.rows;
import static com.lanvatra.tiantianzhuan.Screens.started;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.Screens;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.ui.search.SearchActivity;
import com.lanvatra.tiantianzhuan.ui.top.TopActivity;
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
        return Screens.page(mMain.findViewById(R.id.vp_home), index);
    }

    @Test
    public void eachChannelGetsATabAndAPageThatRefreshesLoadsMoreAndOpensArticles() {
        start();
        // Four tabs means the reply with the seed's four channels has been applied.
        Await.until(() -> tabs().getTabCount() == 4);
        assertEquals("推荐", text(tabs().getTabAt(0).getCustomView(), R.id.tv_tab_title));
        RecyclerView first = page(0).findViewById(R.id.rv_home_page);
        // Waits for the first page before reading rows. loadMore then grows the list to 17 rows,
        // so position 16 exists to read.
        rows(first, 15);
        assertEquals("十个让生活更轻松的收纳小技巧", text(first, 0, R.id.tv_home_page_title));
        loadMore(first, 17);
        assertEquals("窗台养花，这几种最好活", text(first, 16, R.id.tv_home_page_title));
        // a pull starts at the top, where no load-more follows the new first page
        first.scrollToPosition(0);
        ((SmartRefreshLayout) page(0).findViewById(R.id.srl_home_page)).autoRefresh();
        // 16 rows rather than the 17 held before the pull shows that the refresh replaced the
        // pages instead of adding to them.
        Await.until(() -> first.getAdapter().getItemCount() == 16);

        row(first, 2, R.id.tv_home_page_title).performClick();
        // The third row opens article 3 through the article_id extra. The 0 is only the fallback
        // if the extra is missing.
        assertEquals(3, shadowOf(mMain).getNextStartedActivity().getIntExtra("article_id", 0));

        // The second tab's page has its own list, which loads its channel separately.
        tabs().getTabAt(1).select();
        RecyclerView second = page(1).findViewById(R.id.rv_home_page);
        rows(second, 3);
        assertEquals("年终奖怎么存收益更高", text(second, 0, R.id.tv_home_page_title));
    }

    @Test
    public void theBarOpensRankingAndSearchAndUploadAsksForALogin() {
        start();
        // Ranking and search open directly. Upload leads to LoginActivity because this test never
        // calls Accounts.login.
        mMain.findViewById(R.id.tv_home_top).performClick();
        started(mMain, TopActivity.class);
        mMain.findViewById(R.id.tv_home_search).performClick();
        started(mMain, SearchActivity.class);
        mMain.findViewById(R.id.tv_home_upload).performClick();
        started(mMain, LoginActivity.class);
    }

    @Test
    public void aFailingChannelRequestShowsTheErrorStateAndRetryRecovers() {
        // a channel the app can't read makes the reply fail
        mServer.list("channels").add("broken");
        start();
        View error = mMain.findViewById(R.id.tv_status_error);
        Await.until(() -> error.getVisibility() == View.VISIBLE);
        // On failure the content layout is GONE, not merely covered by the error view.
        assertEquals(View.GONE, mMain.findViewById(R.id.ll_home_content).getVisibility());

        // Lets the failed request finish before the server changes, so no late reply lands after
        // the retry.
        Await.until(AppSandbox::answered);
        // Index 4 is the fifth entry: the "broken" one added after the four seeded channels.
        mServer.list("channels").remove(4);
        // Tapping the error view sends the channel request again.
        error.performClick();
        Await.until(() -> tabs().getTabCount() == 4);
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.ll_home_content).getVisibility());
    }

    @Test
    public void noChannelsShowTheEmptyState() {
        // Emptying the list before start() makes the very first reply carry no channels.
        while (mServer.list("channels").size() > 0) {
            mServer.list("channels").remove(0);
        }
        start();
        View empty = mMain.findViewById(R.id.tv_status_empty);
        Await.until(() -> empty.getVisibility() == View.VISIBLE);
    }
}
