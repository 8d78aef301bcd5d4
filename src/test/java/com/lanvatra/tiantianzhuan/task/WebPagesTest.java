/*
 * Opens the app's web screens through the same navigation calls the app uses. Tests check the URL
 * handed to the WebView and the action bar title without loading any page. The customer service
 * screen registers a JavaScript object under "wst", which the tests fetch from the shadow WebView
 * and call on a separate thread. Logged in, the calls copy to the clipboard and show a dialog,
 * open withdrawing, or finish the screen; logged out, they send the user to login.
 */
package com.lanvatra.tiantianzhuan.task;

import static com.lanvatra.tiantianzhuan.Screens.dialog;
import static com.lanvatra.tiantianzhuan.Screens.follow;
import static com.lanvatra.tiantianzhuan.Screens.started;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.commonweb.CommonWebActivity;
import com.lanvatra.tiantianzhuan.ui.commonweb.CommonWebSelfTitleActivity;
import com.lanvatra.tiantianzhuan.ui.interjsweb.InterJsWebActivity;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import stub.server.FakeServer;

/**
 * The web pages: each is asked for its outside URL (nothing is fetched) and titled; the customer
 * service page's "wst" bridge is called as the page calls it, from its own thread.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private FakeServer mServer;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
    }

    @Test
    public void customerServiceBridgeCopiesTheWeChatIdAndOpensWithdrawing() throws Exception {
        Accounts.login(mServer, Accounts.MEMBER);
        // start runs the navigation helper from a throwaway screen and builds the screen that
        // helper started.
        InterJsWebActivity activity = start(InterJsWebActivity.class, ActivityManagers::startCustomerService);
        assertEquals("http://api.tasksite.example/contac-us", shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("专属客服", title(activity));
        // The object registered under "wst" is the screen's own JavaScriptinterface instance.
        InterJsWebActivity.JavaScriptinterface bridge = (InterJsWebActivity.JavaScriptinterface) shadowOf(webView(activity)).getJavascriptInterface("wst");

        // The copy call puts the given id on the clipboard and shows a confirmation dialog.
        fromPage(() -> bridge.copyKefuAndroid("kefu_tiantian"));
        Dialog dialog = dialog();
        assertEquals("客服微信已添加到粘贴板", text(dialog.getWindow().getDecorView(), R.id.tv_common_dialog_title));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_tiantian", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The negative button dismisses the dialog, and the wait makes sure it is gone before the
        // next bridge call.
        dialog.findViewById(R.id.tv_common_dialog_negative).performClick();
        Await.until(() -> !dialog.isShowing());

        fromPage(bridge::getMoneyAndroid);
        started(activity, WithdrawCenterActivity.class);
        // The invite call closes the customer service screen.
        fromPage(bridge::inventFriendAndroid);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutTheBridgeAsksForALogin() throws Exception {
        InterJsWebActivity activity = start(InterJsWebActivity.class, ActivityManagers::startCustomerService);
        InterJsWebActivity.JavaScriptinterface bridge = (InterJsWebActivity.JavaScriptinterface) shadowOf(webView(activity)).getJavascriptInterface("wst");
        // Logged out, both calls start the login screen instead, and the web screen stays open.
        fromPage(bridge::getMoneyAndroid);
        started(activity, LoginActivity.class);
        fromPage(bridge::inventFriendAndroid);
        started(activity, LoginActivity.class);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void commonPagesKeepTheirTitleOrTakeThePagesOwn() {
        CommonWebActivity agreement = start(CommonWebActivity.class, ActivityManagers::startUserAgreement);
        assertEquals("http://api.tasksite.example/user-agreement", shadowOf(webView(agreement)).getLastLoadedUrl());
        assertEquals("用户协议", title(agreement));
        // The agreement screen ignores a title from the page and keeps its fixed title.
        shadowOf(webView(agreement)).getWebChromeClient().onReceivedTitle(webView(agreement), "page");
        assertEquals("用户协议", title(agreement));

        CommonWebSelfTitleActivity faq = start(CommonWebSelfTitleActivity.class, ActivityManagers::startFAQ);
        assertEquals("http://api.tasksite.example/common-problem", shadowOf(webView(faq)).getLastLoadedUrl());
        // The FAQ screen instead shows whatever title the page reports.
        shadowOf(webView(faq)).getWebChromeClient().onReceivedTitle(webView(faq), "常见问题");
        assertEquals("常见问题", title(faq));
    }

    /** Starts the screen from the intent that the navigation call sends. */
    private static <T extends Activity> T start(Class<T> screen, Consumer<Context> navigation) {
        // A bare Activity gives the navigation call a Context to start from; follow then builds
        // the activity from the intent that call started.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        navigation.accept(caller);
        return follow(caller, screen);
    }

    private static void fromPage(Runnable call) throws InterruptedException {
        // Runs the call off the main thread, as a WebView bridge call would run; join makes the
        // call finish before the test checks its effects.
        Thread bridgeThread = new Thread(call);
        bridgeThread.start();
        bridgeThread.join();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    /**
     * The screen title lives in the action bar's title view, not in the Activity title.
     */
    private static String title(Activity activity) {
        return text(activity, R.id.tv_action_bar_title);
    }
}
