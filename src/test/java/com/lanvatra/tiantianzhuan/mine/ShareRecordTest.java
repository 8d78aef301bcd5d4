/*
 * Tests a member's share-record list and the per-article income screen it leads to. The first test
 * adds one ledger entry dated now and fourteen older ones to FakeServer. It checks that the
 * default view lists only today's entry, then switches the filter popup to earlier shares, loads
 * more rows and opens one article's income. The second test holds back the first load on the
 * RxJava io scheduler until the filter's answer is in. It checks that the late answer neither
 * replaces the filtered list nor leaves the spinner running.
 */
package com.lanvatra.tiantianzhuan.mine;

import static com.lanvatra.tiantianzhuan.Screens.follow;
import static com.lanvatra.tiantianzhuan.Screens.loadMore;
import static com.lanvatra.tiantianzhuan.Screens.row;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.mine.sharerecord.ShareRecordAct;
import com.lanvatra.tiantianzhuan.ui.shareincomerecord.ShareIncomeRecordAct;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stub.server.FakeServer;

/**
 * The share records of member 1, today's and earlier ones, and the income of one shared article.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRecordTest {

    @Test
    public void todaysAndEarlierSharesThroughTheFilterThenAnArticlesIncome() {
        FakeServer server = AppSandbox.start();
        Accounts.login(server, Accounts.MEMBER);
        JsonObject today = new JsonObject();
        today.addProperty("user_id", Accounts.MEMBER);
        // A type 101 entry with an article id is the kind the share list shows. Its trans_time is
        // formatted from the current time, so it always falls on today.
        today.addProperty("type", 101);
        today.addProperty("title", "新规解读");
        today.addProperty("amount", 0.3);
        today.addProperty("trans_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        today.addProperty("article_id", 3);
        server.list("ledger").add(today);
        for (int i = 0; i < 14; i++) {
            // deepCopy keeps each change off today's entry. The loop gives days 01 to 14 and
            // article ids 10 to 23; for example, i = 0 gives day 01 and id 10, and i = 13 gives
            // day 14 and id 23.
            JsonObject past = today.deepCopy();
            past.addProperty("trans_time", String.format("2026-11-%02d 08:00:00", i + 1));
            past.addProperty("article_id", 10 + i);
            server.list("ledger").add(past);
        }
        Activity activity = Robolectric.buildActivity(ShareRecordAct.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_share_record);
        // Checked without a wait: the first page is already in the adapter once setup returns.
        assertEquals("新规解读", text(list, 0, R.id.tv_title));
        assertEquals("+0.30", text(list, 0, R.id.tv_income));
        // Only the entry dated now is listed, so the default filter is today's shares.
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_action_bar_right).performClick();
        // The filter opens as a PopupWindow, found as the latest one through the application's
        // shadow.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView filters = filter.getContentView().findViewById(R.id.rv_common_filter);
        assertEquals("往期分享", text(filters, 1, R.id.tv_filter_text));
        row(filters, 1, R.id.tv_filter_text).performClick();
        // Picking the earlier-shares row must both close the popup and load at least two rows.
        Await.until(() -> !filter.isShowing() && list.getAdapter().getItemCount() >= 2);
        // The first rows come from records FakeServer already holds, not from the entries added
        // above.
        assertEquals("冬季进补，这几样食材最实惠", text(list, 0, R.id.tv_title));
        assertEquals("十个让生活更轻松的收纳小技巧", text(list, 1, R.id.tv_title));
        assertEquals("+1.00", text(list, 1, R.id.tv_income));
        assertEquals("2026-12-10 10:15:00", text(list, 1, R.id.tv_time));
        loadMore(list, 17);

        row(list, 1, R.id.tv_title).performClick();
        Activity records = follow(activity, ShareIncomeRecordAct.class);
        // article_id travels as a string extra; the second row belongs to article 1.
        assertEquals("1", records.getIntent().getStringExtra("article_id"));
        // The total is polled because it loads after the screen opens. The two rows below, 0.40
        // and 0.60, add up to its 1.00.
        Await.until(() -> "累计收益 1.00 元".equals(text(records, R.id.tv_total_amount)));
        RecyclerView rows = records.findViewById(R.id.rv_income);
        assertEquals("2026-12-11 19:02:00", text(rows, 0, R.id.tv_duration));
        assertEquals("+0.40", text(rows, 0, R.id.tv_income));
        assertEquals("+0.60", text(rows, 1, R.id.tv_income));
    }

    @Test
    public void aFilterPickedWhileTheFirstRefreshIsOnTheWayWinsAndEndsTheSpinner() {
        Accounts.login(AppSandbox.start(), Accounts.MEMBER);
        // The first request, for today's shares (none), waits to be sent until released, so that
        // its answer comes last: the server stand-in answers one request at a time and can't hold it.
        CompletableFuture<Void> release = new CompletableFuture<>();
        // Any io scheduler created while this handler is set runs its tasks through
        // release.thenRunAsync, so nothing runs until release completes.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(release::thenRunAsync));
        try {
            Activity activity = Robolectric.buildActivity(ShareRecordAct.class).setup().get();
            // The handler is removed right after setup, so only the first load is held and the
            // filter's request goes out at once.
            RxJavaPlugins.setIoSchedulerHandler(null);
            activity.findViewById(R.id.tv_action_bar_right).performClick();
            PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            row(filter.getContentView().findViewById(R.id.rv_common_filter), 1, R.id.tv_filter_text).performClick();
            RecyclerView list = activity.findViewById(R.id.rv_share_record);
            // The earlier-shares answer arrives while today's request is still held.
            Await.until(() -> list.getAdapter().getItemCount() == 2);
            // Releasing lets today's request be sent, so its empty answer arrives last.
            release.complete(null);
            Await.until(AppSandbox::answered);
            assertFalse(((SmartRefreshLayout) activity.findViewById(R.id.srl_content_share)).isRefreshing());
            // Two rows remain, so the late empty answer did not replace the filter's result.
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("冬季进补，这几样食材最实惠", text(list, 0, R.id.tv_title));
        } finally {
            // Runs even when an assertion fails, so later tests get the normal io scheduler and no
            // held task stays parked.
            RxJavaPlugins.setIoSchedulerHandler(null);
            release.complete(null);
        }
    }
}
