/*
 * Drives a member's message list under Robolectric. The first row starts out unread. Tapping it
 * starts the detail screen for a result, with the message id as an extra. The detail screen loads
 * the content, posts one MessagePromptEvent, returns RESULT_OK and writes the read flag on
 * FakeServer. Handing that result back to the list then hides the row's unread mark. The detail
 * screen is built from the very intent the list started, and that same intent is fed back in
 * receiveResult.
 */
package com.lanvatra.tiantianzhuan.mine;

import static com.lanvatra.tiantianzhuan.Screens.row;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.Events;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.event.MessagePromptEvent;
import com.lanvatra.tiantianzhuan.ui.mymessage.InformDetailAct;
import com.lanvatra.tiantianzhuan.ui.mymessage.MyMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.FakeServer;

/**
 * Member 1's messages: the list, and opening an unread one.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Finds the tv_unread view inside the row at the position and returns its visibility: VISIBLE
     * marks an unread message and INVISIBLE a read one.
     */
    private int unread(RecyclerView list, int position) {
        return row(list, position, R.id.tv_unread).findViewById(R.id.tv_unread).getVisibility();
    }

    @Test
    public void openingAnUnreadMessageMarksItRead() {
        FakeServer server = AppSandbox.start();
        Accounts.login(server, Accounts.MEMBER);
        // Recording starts before either screen exists, so the later count of exactly one
        // MessagePromptEvent covers everything both screens post.
        Events events = Events.record();
        Activity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        assertEquals("收益周报", text(list, 0, R.id.tv_title));
        assertEquals(View.VISIBLE, unread(list, 0));
        assertEquals(View.INVISIBLE, unread(list, 2));

        row(list, 0, R.id.tv_title).performClick();
        // The row is opened with startActivityForResult, so the intent is taken from the
        // for-result queue; receiveResult below needs this same intent to match the request.
        Intent open = shadowOf(messages).getNextStartedActivityForResult().intent;
        // The default 0 would show that no id extra was put on the intent.
        assertEquals(3, open.getIntExtra("id", 0));
        Activity detail = Robolectric.buildActivity(InformDetailAct.class, open).setup().get();
        // The detail content arrives asynchronously, so the test polls for its known opening
        // before checking the event, the result and the server record.
        Await.until(() -> text(detail, R.id.tv_content).startsWith("上周您共获得分享收益"));
        assertEquals(1, events.count(MessagePromptEvent.class));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Reads FakeServer's stored record directly, so the read flag is shown to be written on
        // the server side and not only in the UI.
        assertEquals(1, server.list("messages").get(2).getAsJsonObject().get("is_read").getAsInt());

        // The list reacts to this RESULT_OK for its request, and the poll waits until the first
        // row's unread mark turns INVISIBLE.
        shadowOf(messages).receiveResult(open, Activity.RESULT_OK, null);
        Await.until(() -> unread(list, 0) == View.INVISIBLE);
    }
}
