/*
 * Drives the login and logout screens through Robolectric. Each test builds an activity and clicks
 * its views, then follows the activities the app starts by polling the application's
 * started-intent queue with next, which builds each one from its intent. The server that
 * AppSandbox.start returns records users, SMS codes and other lists, and the tests read them back
 * to check what the app sent. LoginUtils holds the login state the assertions check, and
 * assertMine and assertTeamTab check how the main screen reflects it. Await.until polls wherever
 * the result depends on a network answer arriving later.
 */
package com.lanvatra.tiantianzhuan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.event.MessagePromptEvent;
import com.lanvatra.tiantianzhuan.Screens;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;
import com.lanvatra.tiantianzhuan.ui.agencylogin.AgencyLoginActivity;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.ui.phonelogin.PhoneLoginActivity;
import com.lanvatra.tiantianzhuan.ui.settings.SettingsActivity;
import com.lanvatra.tiantianzhuan.ui.verificationcode.VerificationCodeActivity;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.ContextUtil;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.util.SpUtils;
import com.lanvatra.tiantianzhuan.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.AppStart;
import stub.server.FakeServer;

/**
 * Login and logout as the user runs them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Set before each test; lastSmsCode and list read back the state that the app's requests left
     * on it.
     */
    private FakeServer mServer;
    private Application mApp;

    @Before
    public void setUp() {
        // The returned server is the one whose recorded users and codes the tests inspect.
        mServer = AppSandbox.start();
        // The shadow of this application holds the queue of started intents that next drains.
        mApp = RuntimeEnvironment.getApplication();
    }

    @Test
    public void phoneLoginWithAnInviteCodeChangesTheMainScreen() {
        // Built logged out, so the Mine tab still shows its logged-out label.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertMine(main, R.string.main_mine_unlogin);
        // Robolectric does not launch started activities by itself, so each next call waits for
        // the intent and builds that screen from it.
        ActivityManagers.startLogin(main);
        LoginActivity login = next(LoginActivity.class);
        login.findViewById(R.id.tv_login_phone).performClick();
        PhoneLoginActivity phone = next(PhoneLoginActivity.class);
        type(phone, R.id.et_mobile, "13800000123");
        phone.findViewById(R.id.tv_get_code).performClick();
        VerificationCodeActivity code = next(VerificationCodeActivity.class);
        // The last code the server recorded is the one sent for the number just typed.
        type(code, R.id.et_code, mServer.lastSmsCode());
        // The final assertion expects this invite code to make Accounts.APPRENTICE the new user's
        // master_id.
        type(code, R.id.et_invite_code, "AB1002");
        code.findViewById(R.id.tv_login).performClick();

        // The code screen finishes only after the server answers, so the test polls instead of
        // asserting at once.
        Await.until(code::isFinishing);
        // A successful login finishes the whole chain of login screens, not only the last one.
        assertTrue(login.isFinishing() && phone.isFinishing() && LoginUtils.isMember());
        // The Mine label changes from the logged-out text to main_mine some time after login, so
        // this polls as well.
        Await.until(() -> main.getString(R.string.main_mine).equals(Screens.text(main, R.id.rb_main_mine)));
        assertTeamTab(main, R.id.rb_main_team_member);
        JsonArray users = mServer.list("users");
        // The newest user is the last element of the users list, so this is the account the login
        // created.
        JsonObject user = users.get(users.size() - 1).getAsJsonObject();
        assertEquals("13800000123", user.get("mobile").getAsString());
        assertEquals(Accounts.APPRENTICE, user.get("master_id").getAsInt());
    }

    @Test
    public void anEmptyNumberGetsTheHintAndAWrongCodeTheServersMessage() {
        // Built on its own with the mobile field empty, so the first click must show the hint
        // toast.
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        phone.findViewById(R.id.tv_get_code).performClick();
        assertEquals(phone.getString(R.string.login_hint_mobile), ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_mobile, "13800000002");
        phone.findViewById(R.id.tv_get_code).performClick();
        // This code screen is built from the first request's intent, so it belongs to the number
        // ending 002.
        VerificationCodeActivity code = next(VerificationCodeActivity.class);
        // the code sent to another number does not do
        type(phone, R.id.et_mobile, "13800000003");
        // Asking again for a second number makes lastSmsCode return that number's code.
        phone.findViewById(R.id.tv_get_code).performClick();
        // Takes the second code screen's intent off the queue without building it; only the first
        // screen is used.
        next(VerificationCodeActivity.class.getName());
        // Types the second number's code into the first number's screen, which the server must
        // reject.
        type(code, R.id.et_code, mServer.lastSmsCode());
        code.findViewById(R.id.tv_login).performClick();
        // The server's error text arrives as the latest toast once it has answered.
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the screen open and nobody logged in.
        assertFalse(code.isFinishing() || LoginUtils.isLogin());
    }

    @Test
    public void agencyLoginShowsTheAgencyTeamTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, only the member team tab shows.
        assertTeamTab(main, R.id.rb_main_team_member);
        ActivityManagers.startLogin(main);
        next(LoginActivity.class).findViewById(R.id.tv_login_agency).performClick();
        AgencyLoginActivity agency = next(AgencyLoginActivity.class);
        type(agency, R.id.et_mobile, "13900000009");
        // A wrong password first: the server's error toast appears and the screen stays open.
        type(agency, R.id.et_password, "654321");
        agency.findViewById(R.id.tv_login).performClick();
        Await.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Retyping the right password on the same screen must then log in.
        type(agency, R.id.et_password, "123456");
        agency.findViewById(R.id.tv_login).performClick();

        Await.until(agency::isFinishing);
        assertTrue(LoginUtils.isAgency());
        // The main screen was built before login, and its team tab still switches to the agency
        // tab.
        assertTeamTab(main, R.id.rb_main_team_agency);
    }

    @Test
    public void weChatsAnswerLogsTheWeChatUserIn() {
        // Kept open so the test can check that a WeChat login also finishes the login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The user count before login is the index where the new WeChat user lands.
        int userCount = mServer.list("users").size();
        // weChatAnswer queues the reply intent, and WXEntryActivity is built from it.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("c1")).setup().get();

        Await.until(entry::isFinishing);
        assertTrue(LoginUtils.isMember() && login.isFinishing());
        // For code c1 the test expects the stored openid to be oc1.
        assertEquals("oc1", mServer.list("users").get(userCount).getAsJsonObject().get("openid").getAsString());
        // the same WeChat user again: the same account
        LoginUtils.clearLogin();
        entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("c1")).setup().get();
        Await.until(entry::isFinishing);
        assertTrue(LoginUtils.isLogin());
        // Still only one user more than at the start, so the second login reused the first
        // account.
        assertEquals(userCount + 1, mServer.list("users").size());
    }

    @Test
    public void aCancelledWeChatLoginLogsNobodyIn() {
        // A cancelled answer finishes the entry screen during setup, with no wait for the server.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("")).setup().get();
        assertTrue(entry.isFinishing());
        assertTrue(LoginUtils.notLogin());
    }

    @Test
    public void logoutReturnsEveryTabToTheLoggedOutStateAndEndsTheToken() {
        Accounts.login(mServer, Accounts.AGENCY);
        // The saved token is kept for replay later; the split below expects it to be a word and
        // the token, separated by a space.
        String token = SpUtils.getString(ContextUtil.getContext(), "token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTeamTab(main, R.id.rb_main_team_agency);
        Await.until(AppSandbox::answered);
        ActivityManagers.startSettings(main);
        SettingsActivity settings = next(SettingsActivity.class);
        settings.findViewById(R.id.tv_logout).performClick();

        // Settings finishes only after the logout is done.
        Await.until(settings::isFinishing);
        assertTrue(LoginUtils.notLogin());
        assertTeamTab(main, R.id.rb_main_team_member);
        assertMine(main, R.string.main_mine_unlogin);
        // Puts the old token back on the client and calls logout directly.
        LoginUtils.saveLogin(token.split(" ")[1], true);
        // The server answers 401 because the first logout already ended this token; blockingFirst
        // waits for the response on this thread.
        assertEquals(401, RetrofitManager.getInstance().createService(ApiService.class).logout().blockingFirst().getCode());
    }

    @Test
    public void aDeadLoginLogsEveryTabOutAndOpensOneLoginScreen() {
        Accounts.login(mServer, Accounts.AGENCY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the Mine tab so that its refresh is among the requests that meet the ended login.
        main.findViewById(R.id.rb_main_mine).performClick();
        Await.until(AppSandbox::answered);
        // the server ends the login behind the app's back; the Mine tab's refresh sends four requests
        RetrofitManager.getInstance().createService(ApiService.class).logout().blockingFirst();
        // The event makes the app fetch again, and those requests find the login ended.
        EventBus.getDefault().post(new MessagePromptEvent());

        next(LoginActivity.class);
        Await.until(AppSandbox::answered);
        // Although several requests failed, only one login screen was started.
        assertNull(shadowOf(mApp).getNextStartedActivity());
        assertTrue(LoginUtils.notLogin());
        assertTeamTab(main, R.id.rb_main_team_member);
        assertMine(main, R.string.main_mine_unlogin);
    }

    /** The answer to WxUtils.login, as the WeChat app sends it; an empty code is a cancel. */
    private Intent weChatAnswer(String code) {
        // Sends the reply the way the WeChat app would; the WXEntryActivity intent it starts is
        // then taken from the queue.
        AppStart.weChatAnswer(mApp, code);
        return next(WXEntryActivity.class.getName());
    }

    /** Waits for the app to start the activity, and starts it. */
    private <T extends Activity> T next(Class<T> cls) {
        // The intent is passed to buildActivity so the activity gets the extras the app put on it.
        return Robolectric.buildActivity(cls, next(cls.getName())).setup().get();
    }

    private Intent next(String className) {
        // A one-element array lets the lambda store the match, because a lambda can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        Await.until(() -> {
            // Each poll removes one intent from the queue, so intents for other activities are
            // dropped while waiting.
            Intent intent = shadowOf(mApp).getNextStartedActivity();
            if (intent != null && className.equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            // Stops polling as soon as a matching intent has been found.
            return found[0] != null;
        });
        return found[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void assertMine(MainActivity main, int label) {
        // The label resource is main_mine_unlogin when logged out and main_mine when logged in.
        assertEquals(main.getString(label), Screens.text(main, R.id.rb_main_mine));
    }

    /** Exactly the given one of the two team tabs shows. */
    private static void assertTeamTab(MainActivity main, int shown) {
        // Each line checks one tab: it is visible exactly when it is the named one, so a mismatch
        // on either tab fails.
        assertEquals(shown == R.id.rb_main_team_member, main.findViewById(R.id.rb_main_team_member).getVisibility() == View.VISIBLE);
        assertEquals(shown == R.id.rb_main_team_agency, main.findViewById(R.id.rb_main_team_agency).getVisibility() == View.VISIBLE);
    }
}
