package com.lanvatra.tiantianzhuan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.newsdetail.NewsDetailActivity;
import com.lanvatra.tiantianzhuan.ui.top.TopActivity;
import com.lanvatra.tiantianzhuan.widget.viewpager.CommonFragmentPagerAdapter;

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
        detail.findViewById(R.id.tv_news_detail_share_friends).performClick();
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);

        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        RecyclerView day = page(top, 0);
        Rows.awaitCount(day, 15);
        // the seed's older shares (2.50 on article 2) fall outside the day
        assertEquals("年终奖怎么存收益更高", Rows.title(day, 0));
        assertEquals("0.60元", ((TextView) Rows.row(day, 0).findViewById(R.id.tv_top_page_total_amount)).getText().toString());
        Rows.loadMore(day, 25);

        Rows.row(day, 0).performClick();
        assertEquals(18, shadowOf(top).getNextStartedActivity().getIntExtra("article_id", 0));
    }

    private static RecyclerView page(TopActivity top, int index) {
        Fragment page = ((CommonFragmentPagerAdapter) ((ViewPager) top.findViewById(R.id.vp_top)).getAdapter()).getItem(index);
        return page.getView().findViewById(R.id.recyclerView);
    }
}
