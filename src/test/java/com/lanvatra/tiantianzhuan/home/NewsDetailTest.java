package com.lanvatra.tiantianzhuan.home;

import static com.lanvatra.tiantianzhuan.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.newsdetail.NewsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    private FakeServer mServer;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
    }

    private NewsDetailActivity open() {
        // The url extra is what the WebView must load, as the first assertion checks.
        return Robolectric.buildActivity(NewsDetailActivity.class, new Intent()
                .putExtra("article_id", 7).putExtra("url", "http://news.tasksite.example/article/7")).setup().get();
    }

    @Test
    public void sharingRecordsTheShareAndPaysItsReward() {
        Accounts.login(mServer, Accounts.APPRENTICE);
        NewsDetailActivity detail = open();
        assertEquals("http://news.tasksite.example/article/7", shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_news_detail)).getLastLoadedUrl());

        detail.findViewById(R.id.tv_news_detail_share_moments).performClick();
        // Waits for the toast, which comes only after the server has answered.
        Await.until(() -> "分享成功，奖励0.40元已到账".equals(ShadowToast.getTextOfLatestToast()));
        // The seed holds four shares (see the last test), so index 4 is the one this tap added.
        JsonObject share = mServer.list("shares").get(4).getAsJsonObject();
        assertEquals(7, share.get("article_id").getAsInt());
        // The moments button records the share with type 2.
        assertEquals(2, share.get("type").getAsInt());
        // 12.4 is the apprentice's balance after the 0.40 named in the toast, so it held 12.00
        // before.
        assertEquals(12.4, mServer.userById(Accounts.APPRENTICE).get("balance").getAsDouble(), 0.001);
        // the master's 10 %
        assertEquals(36.54, mServer.userById(Accounts.MEMBER).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void sharingWhileLoggedOutOpensLoginAndRecordsNothing() {
        NewsDetailActivity detail = open();
        detail.findViewById(R.id.tv_news_detail_share_friends).performClick();
        started(detail, LoginActivity.class);
        // Still only the four seeded shares, so nothing was posted while logged out.
        assertEquals(4, mServer.list("shares").size());
    }
}
