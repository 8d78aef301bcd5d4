/*
 * Checks that a share made today puts its article first in the day ranking of TopActivity. MEMBER
 * shares article 18 from its detail screen. The ranking's first page then lists it first with
 * 0.60元, pages on to 25 rows, and opens the article when its row is tapped.
 */
package com.lanvatra.tiantianzhuan.home;

import static com.lanvatra.tiantianzhuan.Screens.loadMore;
import static com.lanvatra.tiantianzhuan.Screens.row;
import static com.lanvatra.tiantianzhuan.Screens.rows;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.Screens;
import com.lanvatra.tiantianzhuan.ui.newsdetail.NewsDetailActivity;
import com.lanvatra.tiantianzhuan.ui.top.TopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class TopTest {
    private FakeServer mServer;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
    }

    @Test
    public void anArticleSharedTodayLeadsTheDayRankingWhichLoadsMoreAndOpensArticles() {
        Accounts.login(mServer, Accounts.MEMBER);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("article_id", 18).putExtra("url", "http://news.tasksite.example/article/18")).setup().get();
        // Sharing through the friends button gives article 18 a share dated today.
        detail.findViewById(R.id.tv_news_detail_share_friends).performClick();
        // Any toast means the share request has been answered, so the ranking built below already
        // includes it.
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);

        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        // Page 0 of the pager is the day ranking.
        RecyclerView day = Screens.page(top.findViewById(R.id.vp_top), 0).findViewById(R.id.recyclerView);
        rows(day, 15);
        // the seed's older shares (2.50 on article 2) fall outside the day
        assertEquals("年终奖怎么存收益更高", text(day, 0, R.id.tv_home_page_title));
        assertEquals("0.60元", text(day, 0, R.id.tv_top_page_total_amount));
        // Scrolling to the end pages on until the list holds 25 rows, each of which must be
        // announced as inserted.
        loadMore(day, 25);

        row(day, 0, R.id.tv_home_page_title).performClick();
        // The top row carries the id of the shared article, 18.
        assertEquals(18, shadowOf(top).getNextStartedActivity().getIntExtra("article_id", 0));
    }
}
