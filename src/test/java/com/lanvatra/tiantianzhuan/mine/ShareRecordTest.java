package com.lanvatra.tiantianzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.mine.sharerecord.ShareRecordAct;
import com.lanvatra.tiantianzhuan.ui.shareincomerecord.ShareIncomeRecordAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import stub.server.FakeServer;

/**
 * The share records of member 1, today's and earlier ones, and the income of one shared article.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRecordTest {
    private FakeServer mServer;

    @Before
    public void setUp() {
        mServer = FakeServer.start();
        Accounts.login(mServer, Accounts.MEMBER);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view in the list's row, once the row is laid out. */
    private String row(RecyclerView list, int position, int id) {
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysAndEarlierSharesThroughTheFilterThenAnArticlesIncome() {
        JsonObject today = new JsonObject();
        today.addProperty("user_id", Accounts.MEMBER);
        today.addProperty("type", 101);
        today.addProperty("title", "新规解读：这些变化和你有关");
        today.addProperty("amount", 0.3);
        today.addProperty("trans_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        today.addProperty("article_id", 3);
        mServer.list("ledger").add(today);
        Activity activity = Robolectric.buildActivity(ShareRecordAct.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_share_record);
        assertEquals("新规解读：这些变化和你有关", row(list, 0, R.id.tv_title));
        assertEquals("+0.30", row(list, 0, R.id.tv_income));
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_action_bar_right).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView filters = filter.getContentView().findViewById(R.id.rv_common_filter);
        assertEquals("往期分享", row(filters, 1, R.id.tv_filter_text));
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        Await.until(() -> !filter.isShowing() && list.getAdapter().getItemCount() >= 2);
        assertEquals("冬季进补，这几样食材最实惠", row(list, 0, R.id.tv_title));
        assertEquals("十个让生活更轻松的收纳小技巧", row(list, 1, R.id.tv_title));
        assertEquals("+1.00", row(list, 1, R.id.tv_income));
        assertEquals("2026-12-10 10:15:00", row(list, 1, R.id.tv_time));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent income = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", income.getStringExtra("article_id"));
        Activity incomeRecord = Robolectric.buildActivity(ShareIncomeRecordAct.class, income).setup().get();
        TextView total = incomeRecord.findViewById(R.id.tv_total_amount);
        Await.until(() -> "累计收益 1.00 元".equals(total.getText().toString()));
        RecyclerView records = incomeRecord.findViewById(R.id.rv_income);
        assertEquals("2026-12-11 19:02:00", row(records, 0, R.id.tv_duration));
        assertEquals("+0.40", row(records, 0, R.id.tv_income));
        assertEquals("+0.60", row(records, 1, R.id.tv_income));
    }
}
