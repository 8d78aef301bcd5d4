/*
 * Exercises MainActivity's bottom tabs. Clicks and EventBus events switch which of the
 * BaseFragment tab fragments is visible, the login state picks the member or the agency team tab
 * and the Mine label, and the back key and the Home tab have their own timed behaviour. launch,
 * click and post run the main looper after each step so that posted work is done before the
 * assertions. assertShown checks that only fragments of the expected class are not hidden. setUp
 * saves an ad count of 3 so that the pop-up ad does not put a dialog in the way.
 */
package com.lanvatra.tiantianzhuan.main;

import static com.lanvatra.tiantianzhuan.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseFragment;
import com.lanvatra.tiantianzhuan.dialog.NewUserDialogFragment;
import com.lanvatra.tiantianzhuan.event.LogoutEvent;
import com.lanvatra.tiantianzhuan.event.MainShowFragmentEvent;
import com.lanvatra.tiantianzhuan.event.MessagePromptEvent;
import com.lanvatra.tiantianzhuan.event.ShowTeamEvent;
import com.lanvatra.tiantianzhuan.ui.home.HomeFragment;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.ui.mine.MineFragment;
import com.lanvatra.tiantianzhuan.ui.teamagency.TeamAgencyFragment;
import com.lanvatra.tiantianzhuan.ui.teammember.TeamMemberFragment;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.FakeServer;

/**
 * The main screen's tabs, the events that select them, the exit and the Mine tab's icon.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private FakeServer mServer;

    @Before
    public void setUp() {
        // The returned server is where tests add accounts and messages.
        mServer = AppSandbox.start();
        // the pop-up ad has been seen three times
        SpUtils.saveInt(mApp, "dialog_show_time", 3);
    }

    @Test
    public void tabsSwitchFragmentsAndEventsSelectThem() {
        MainActivity main = launch();
        // Logged out, the Mine tab starts with the logged-out label and Home is the shown tab.
        assertEquals(mApp.getString(R.string.main_mine_unlogin), tab(main, R.id.rb_main_mine).getText().toString());
        assertShown(main, HomeFragment.class);
        click(main, R.id.rb_main_mine);
        assertShown(main, MineFragment.class);
        click(main, R.id.rb_main_team_member);
        assertShown(main, TeamMemberFragment.class);

        // The event's index picks the tab: 0 shows Home and 2 shows Mine.
        post(new MainShowFragmentEvent(), 0);
        assertShown(main, HomeFragment.class);
        assertTrue(tab(main, R.id.rb_main_home).isChecked());
        post(new MainShowFragmentEvent(), 2);
        assertShown(main, MineFragment.class);
        // Logged out, ShowTeamEvent selects the member team tab and checks its button.
        EventBus.getDefault().post(new ShowTeamEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, TeamMemberFragment.class);
        assertTrue(tab(main, R.id.rb_main_team_member).isChecked());
    }

    @Test
    public void onlyTheAgencysTeamTabShowsUntilALogout() {
        Accounts.login(mServer, Accounts.AGENCY);
        MainActivity main = launch();
        assertEquals(View.GONE, tab(main, R.id.rb_main_team_member).getVisibility());
        assertEquals(View.VISIBLE, tab(main, R.id.rb_main_team_agency).getVisibility());
        // For an agency, the same event opens the agency team fragment instead.
        EventBus.getDefault().post(new ShowTeamEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, TeamAgencyFragment.class);

        // the member team tab was never shown: its fragment gets the logout too
        LoginUtils.clearLogin();
        // No looper idle follows, so the tab changes must already be done by the time the post
        // returns.
        EventBus.getDefault().post(new LogoutEvent());
        assertEquals(View.VISIBLE, tab(main, R.id.rb_main_team_member).getVisibility());
        assertEquals(View.GONE, tab(main, R.id.rb_main_team_agency).getVisibility());
        assertEquals(mApp.getString(R.string.main_mine_unlogin), tab(main, R.id.rb_main_mine).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = launch();
        back(main);
        // Kept so the test can check below that a new toast replaced it.
        Toast hint = ShadowToast.getLatestToast();
        assertEquals(mApp.getString(R.string.main_hint_exit), ShadowToast.getTextOfLatestToast());
        // the app reads the real clock
        Thread.sleep(2100);
        // More than two seconds after the first press, this press counts as a first one again: a
        // new hint and no exit.
        back(main);
        assertFalse(main.isFinishing());
        assertNotSame(hint, ShadowToast.getLatestToast());
        assertEquals(mApp.getString(R.string.main_hint_exit), ShadowToast.getTextOfLatestToast());
        // Within two seconds of the last press, this one finishes the activity.
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedOutUserSeesTheNewUserDialogOnce() {
        MainActivity main = launch();
        // Logged out, a tap on the team tab shows the new-user dialog.
        click(main, R.id.rb_main_team_member);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Its positive button closes the dialog and starts LoginActivity.
        dialog.findViewById(R.id.tv_common_dialog_positive).performClick();
        assertFalse(dialog.isShowing());
        started(main, LoginActivity.class);

        // Going back to the team tab after the dialog was seen adds no new-user dialog.
        click(main, R.id.rb_main_home);
        click(main, R.id.rb_main_team_member);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof NewUserDialogFragment);
        }
    }

    @Test
    public void tapOnTheShownHomeTabTurnsItsIcon() {
        MainActivity main = launch();
        RadioButton home = tab(main, R.id.rb_main_home);
        // Home is already shown, so the tap starts a refresh and the label changes to
        // main_home_refresh.
        home.performClick();
        assertEquals(mApp.getString(R.string.main_home_refresh), home.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds the icon's level is 10000, the top of Drawable's 0 to 10000 level
        // range, and the label is back to main_home.
        assertEquals(10000, home.getCompoundDrawables()[1].getLevel());
        assertEquals(mApp.getString(R.string.main_home), home.getText().toString());

        // a tap that switches to home does not turn it
        click(main, R.id.rb_main_mine);
        // This tap only switches back to Home, so the label stays as it is.
        home.performClick();
        assertEquals(mApp.getString(R.string.main_home), home.getText().toString());
    }

    @Test
    public void loggedInMineIconFollowsUnreadMessages() {
        Accounts.login(mServer, Accounts.MEMBER);
        // One unread message for the member turns the Mine icon into a LayerDrawable.
        JsonObject message = new JsonObject();
        message.addProperty("user_id", Accounts.MEMBER);
        message.addProperty("is_read", 0);
        mServer.list("messages").add(message);
        MainActivity main = launch();
        RadioButton mine = tab(main, R.id.rb_main_mine);
        Await.until(() -> mine.getCompoundDrawables()[1] instanceof LayerDrawable);
        assertEquals(mApp.getString(R.string.main_mine), mine.getText().toString());

        // Waits for the first answers before changing the server data, so that the refresh below
        // is the one that sees every message read.
        Await.until(AppSandbox::answered);
        for (JsonElement each : mServer.list("messages")) {
            each.getAsJsonObject().addProperty("is_read", 1);
        }
        // The event makes the app fetch again; with nothing unread, the icon stops being a
        // LayerDrawable.
        EventBus.getDefault().post(new MessagePromptEvent());
        Await.until(() -> !(mine.getCompoundDrawables()[1] instanceof LayerDrawable));
    }

    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper so that work posted during setup has run.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RadioButton tab(MainActivity main, int id) {
        return main.findViewById(id);
    }

    private static void click(MainActivity main, int id) {
        tab(main, id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void post(MainShowFragmentEvent event, int index) {
        event.setIndex(index);
        EventBus.getDefault().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(MainActivity main) {
        // Only an ACTION_DOWN back key is sent, and each one counts as a press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Of the four tab fragments, only one of this class shows. */
    private static void assertShown(MainActivity main, Class<?> shown) {
        // Only BaseFragment instances are checked, so dialog fragments are skipped; the class name
        // serves as the failure message.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                assertEquals(fragment.getClass().getSimpleName(), shown.isInstance(fragment), !fragment.isHidden());
            }
        }
    }
}
