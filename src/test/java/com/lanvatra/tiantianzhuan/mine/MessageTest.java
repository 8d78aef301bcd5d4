package com.lanvatra.tiantianzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.event.MessagePromptEvent;
import com.lanvatra.tiantianzhuan.ui.mymessage.InformDetailAct;
import com.lanvatra.tiantianzhuan.ui.mymessage.MyMessageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.server.FakeServer;

/**
 * Member 1's messages: the list, and opening an unread one.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private FakeServer mServer;
    private int mPrompts;

    @Before
    public void setUp() {
        mServer = FakeServer.start();
        Accounts.login(mServer, Accounts.MEMBER);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Subscribe
    public void onMessagePrompt(MessagePromptEvent event) {
        mPrompts++;
    }

    private View row(RecyclerView list, int position) {
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void openingAnUnreadMessageMarksItRead() {
        Activity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        assertEquals("收益周报", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_unread).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.tv_unread).getVisibility());

        row(list, 0).performClick();
        Intent open = shadowOf(messages).getNextStartedActivityForResult().intent;
        assertEquals(3, open.getIntExtra("id", 0));
        Activity detail = Robolectric.buildActivity(InformDetailAct.class, open).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        Await.until(() -> content.getText().toString().startsWith("上周您共获得分享收益"));
        assertEquals(1, mPrompts);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(1, mServer.list("messages").get(2).getAsJsonObject().get("is_read").getAsInt());

        shadowOf(messages).receiveResult(open, Activity.RESULT_OK, null);
        Await.until(() -> row(list, 0).findViewById(R.id.tv_unread).getVisibility() == View.INVISIBLE);
    }
}
