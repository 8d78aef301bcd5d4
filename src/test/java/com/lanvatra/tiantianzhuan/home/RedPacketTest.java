/*
 * Exercises the first-invite red packet on MainActivity for MEMBER, who has apprentices. The icon
 * appears, the dialog opens the packet, pays 2.00 and leads to the team tab. In the second test, a
 * claim recorded on the server hides the icon after GetFirstInviteRewardEvent is posted.
 */
package com.lanvatra.tiantianzhuan.home;

import static com.lanvatra.tiantianzhuan.Screens.dialog;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.event.GetFirstInviteRewardEvent;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    private FakeServer mServer;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
    }

    @Test
    public void theFirstInviteRedPacketIsClaimedOpenedAndLeadsToTheTeam() {
        // MEMBER has apprentices, so the first-invite reward waits for him
        Accounts.login(mServer, Accounts.MEMBER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View icon = main.findViewById(R.id.iv_home_get_red_packet);
        // The icon turns visible only once a reply arrives, so the test waits instead of checking
        // at once.
        Await.until(() -> icon.getVisibility() == View.VISIBLE);

        icon.performClick();
        View packet = dialog().getWindow().getDecorView();
        // Tapping the coin opens the packet. The opened layout lives in the same dialog view.
        packet.findViewById(R.id.iv_red_packet_before_open_coin).performClick();
        View opened = packet.findViewById(R.id.cl_red_packet_after_open);
        Await.until(() -> {
            // Each round moves the main looper's clock 100 ms, so delayed posts run; Await's plain
            // idle() runs only tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return opened.getVisibility() == View.VISIBLE;
        });
        // Opening the packet also hides the home icon.
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals("¥2.00", text(packet, R.id.tv_red_packet_after_open_amount));
        // 38.5 is MEMBER's balance after the ¥2.00 packet, so it held 36.50 before.
        assertEquals(38.5, mServer.userById(Accounts.MEMBER).get("balance").getAsDouble(), 0.001);

        packet.findViewById(R.id.tv_red_packet_after_open_invite).performClick();
        // One 100 ms step lets the switch to the team tab run before the radio button is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_team_member)).isChecked());
    }

    @Test
    public void aClaimInTheTaskCentreHidesTheRedPacket() {
        Accounts.login(mServer, Accounts.MEMBER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View icon = main.findViewById(R.id.iv_home_get_red_packet);
        Await.until(() -> icon.getVisibility() == View.VISIBLE);

        // Lets every request from setup finish first, so only the request triggered by the event
        // can see the claim added below.
        Await.until(AppSandbox::answered);
        JsonObject claim = new JsonObject();
        claim.addProperty("user_id", Accounts.MEMBER);
        claim.addProperty("activity_id", 4);
        // Writing the task_done entry straight to the server is the claim; no screen of the app
        // makes it here.
        mServer.list("task_done").add(claim);
        // Posting the event makes the screen ask again, and the new reply hides the icon.
        EventBus.getDefault().post(new GetFirstInviteRewardEvent());
        Await.until(() -> icon.getVisibility() == View.GONE);
    }
}
