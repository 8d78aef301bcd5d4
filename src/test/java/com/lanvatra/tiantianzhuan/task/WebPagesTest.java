package com.lanvatra.tiantianzhuan.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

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
        InterJsWebActivity activity = start(InterJsWebActivity.class, ActivityManagers::startCustomerService);
        assertEquals("http://api.tasksite.example/contac-us", shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("专属客服", title(activity));
        InterJsWebActivity.JavaScriptinterface bridge = (InterJsWebActivity.JavaScriptinterface) shadowOf(webView(activity)).getJavascriptInterface("wst");

        fromPage(() -> bridge.copyKefuAndroid("kefu_tiantian"));
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("客服微信已添加到粘贴板", ((TextView) dialog.findViewById(R.id.tv_common_dialog_title)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_tiantian", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.findViewById(R.id.tv_common_dialog_negative).performClick();
        Await.until(() -> !dialog.isShowing());

        fromPage(bridge::getMoneyAndroid);
        assertEquals(WithdrawCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fromPage(bridge::inventFriendAndroid);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutTheBridgeAsksForALogin() throws Exception {
        InterJsWebActivity activity = start(InterJsWebActivity.class, ActivityManagers::startCustomerService);
        InterJsWebActivity.JavaScriptinterface bridge = (InterJsWebActivity.JavaScriptinterface) shadowOf(webView(activity)).getJavascriptInterface("wst");
        fromPage(bridge::getMoneyAndroid);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fromPage(bridge::inventFriendAndroid);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void commonPagesKeepTheirTitleOrTakeThePagesOwn() {
        CommonWebActivity agreement = start(CommonWebActivity.class, ActivityManagers::startUserAgreement);
        assertEquals("http://api.tasksite.example/user-agreement", shadowOf(webView(agreement)).getLastLoadedUrl());
        assertEquals("用户协议", title(agreement));
        shadowOf(webView(agreement)).getWebChromeClient().onReceivedTitle(webView(agreement), "page");
        assertEquals("用户协议", title(agreement));

        CommonWebSelfTitleActivity faq = start(CommonWebSelfTitleActivity.class, ActivityManagers::startFAQ);
        assertEquals("http://api.tasksite.example/common-problem", shadowOf(webView(faq)).getLastLoadedUrl());
        shadowOf(webView(faq)).getWebChromeClient().onReceivedTitle(webView(faq), "常见问题");
        assertEquals("常见问题", title(faq));
    }

    /** Starts the screen from the intent that the navigation call sends. */
    private static <T extends Activity> T start(Class<T> screen, Consumer<Context> navigation) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        navigation.accept(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void fromPage(Runnable call) throws InterruptedException {
        Thread bridgeThread = new Thread(call);
        bridgeThread.start();
        bridgeThread.join();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_action_bar_title)).getText().toString();
    }
}
