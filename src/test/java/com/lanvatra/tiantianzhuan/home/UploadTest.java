package com.lanvatra.tiantianzhuan.home;

import static com.lanvatra.tiantianzhuan.Screens.follow;
import static com.lanvatra.tiantianzhuan.Screens.rows;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.Events;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.event.UploadHistoryBackEvent;
import com.lanvatra.tiantianzhuan.ui.uploadarticle.UploadArticleActivity;
import com.lanvatra.tiantianzhuan.ui.uploadhistory.UploadHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private FakeServer mServer;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
        Accounts.login(mServer, Accounts.MEMBER);
    }

    @Test
    public void aLinkIsAddedToTheUsersUploadsForReview() {
        UploadArticleActivity upload = Robolectric.buildActivity(UploadArticleActivity.class).setup().get();
        EditText url = upload.findViewById(R.id.et_upload_article_url);

        // An empty field is refused at once, with no wait for a reply.
        upload.findViewById(R.id.tv_upload_article_submit).performClick();
        assertEquals("请粘贴文章链接", ShadowToast.getTextOfLatestToast());
        url.setText("news.example.com/a.html");
        upload.findViewById(R.id.tv_upload_article_submit).performClick();
        Await.until(() -> "请输入正确的文章链接".equals(ShadowToast.getTextOfLatestToast()));
        // Only this full link, with its https scheme, gets the success toast.
        url.setText("https://news.example.com/a.html");
        upload.findViewById(R.id.tv_upload_article_submit).performClick();
        Await.until(() -> "上传成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The seed holds three uploads, so the new link is the fourth, at index 3.
        assertEquals(4, mServer.list("uploads").size());
        assertEquals("https://news.example.com/a.html", mServer.list("uploads").get(3).getAsJsonObject().get("url").getAsString());

        // The action bar's right button starts the history screen, which follow then builds.
        upload.findViewById(R.id.tv_action_bar_right).performClick();
        UploadHistoryActivity screen = follow(upload, UploadHistoryActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_upload_history);
        // The new upload shows first, then the seeded ones; row 2 holds a rejected one.
        rows(rv, 4);
        assertEquals("https://news.example.com/a.html", text(rv, 0, R.id.tv_upload_history_url));
        assertEquals("审核中", text(rv, 0, R.id.tv_upload_history_status));
        assertEquals("未通过", text(rv, 2, R.id.tv_upload_history_status));
    }

    @Test
    public void theHistoryReadsTheReviewResultsAndLeavingTellsTheMineTab() {
        // Recording begins after AppSandbox.start replaced the bus, so only events from this test
        // are counted.
        Events events = Events.record();
        UploadHistoryActivity screen = Robolectric.buildActivity(UploadHistoryActivity.class,
                new Intent().putExtra("from", 1)).setup().get();
        rows(screen.findViewById(R.id.rv_upload_history), 3);
        // Showing the history sets is_read to 1 on the second seeded upload on the server.
        assertEquals(1, mServer.list("uploads").get(1).getAsJsonObject().get("is_read").getAsInt());

        screen.findViewById(R.id.tv_action_bar_back).performClick();
        assertTrue(screen.isFinishing());
        // Leaving the screen posts at least one UploadHistoryBackEvent on the bus.
        assertTrue(events.count(UploadHistoryBackEvent.class) > 0);
    }
}
