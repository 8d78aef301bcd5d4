/*
 * The start: stands in for a device, with Robolectric as the app's host. Not a test (no Surefire
 * pattern matches its name); run it with
 *   mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dtaps=a,b=text,c=@sms,@wx=code]
 * It starts the server stand-in, grants the manifest's permissions, launches the launcher activity,
 * lets the main looper and the clock run and prints the screen. Then it applies each entry of
 * "taps" in the window on top and prints the screen again: "id" clicks the view with that id name
 * ("id#2" the second one, as in a list; a pager has no click: it swipes to its next page),
 * "id=text" types the text into it, and "id=@sms" types the last code the text-message stand-in
 * sent; "@wx=code" plays the WeChat app's answer to a sign-in with that code (an empty code is
 * a user who cancelled). A screen started for a result hands its result back when it closes. The
 * screen is a phone's, 360 x 780 dp.
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanvatra.tiantianzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class AppStart {
    private final Application mApp = RuntimeEnvironment.getApplication();
    /** The task's activities, the one on screen first. */
    private final Deque<ActivityController<? extends Activity>> mActivities = new ArrayDeque<>();
    /** The screens started for a result, with the request that started them. */
    private final Map<Activity, ShadowActivity.IntentForResult> mRequests = new HashMap<>();
    private FakeServer mServer;
    private int mToasts;

    @Test
    public void start() throws Exception {
        mServer = FakeServer.start();
        String packageName = mApp.getPackageName();
        shadowOf(mApp).grantPermissions(mApp.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf(mApp).clearNextStartedActivities();
        launch(mApp.getPackageManager().getLaunchIntentForPackage(packageName));
        run();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty() && !mActivities.isEmpty()) {
                System.out.println("> " + tap.trim());
                tap(tap.trim());
                run();
            }
        }
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        ShadowActivity.IntentForResult request = shadowOf(mApp).getNextStartedActivityForResult();
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(mApp.getPackageName())) {
            System.out.println("(leaves the app: " + intent + ")");
            return;
        }
        if (!mActivities.isEmpty()) {
            mActivities.peek().pause();
        }
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        mActivities.push(Robolectric.buildActivity(activity, intent).setup());
        if (request != null && request.requestCode >= 0) {
            mRequests.put(mActivities.peek().get(), request);
        }
    }

    /** About a second and a half of the device's time: the looper, the clock, the server. */
    private void run() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            for (Intent intent; (intent = shadowOf(mApp).getNextStartedActivity()) != null; ) {
                launch(intent);
            }
            Activity top = mActivities.isEmpty() ? null : mActivities.peek().get();
            boolean topFinished = top != null && top.isFinishing();
            mActivities.removeIf(controller -> {
                if (controller.get().isFinishing()) {
                    controller.close();
                    return true;
                }
                return false;
            });
            if (topFinished && !mActivities.isEmpty()) {
                ShadowActivity.IntentForResult request = mRequests.remove(top);
                if (request != null) {
                    shadowOf(mActivities.peek().get()).receiveResult(request.intent,
                            shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
                }
                mActivities.peek().resume();
            }
        }
        print();
    }

    private void tap(String tap) {
        String[] parts = tap.split("=", 2);
        if ("@wx".equals(parts[0])) {
            weChatAnswer(mApp, parts.length == 2 ? parts[1] : "");
            return;
        }
        String[] name = parts[0].split("#", 2);
        View view = find(top(), mApp.getResources().getIdentifier(name[0], "id", mApp.getPackageName()),
                new int[]{name.length == 2 ? Integer.parseInt(name[1]) : 1});
        if (view == null) {
            System.out.println("(no view " + parts[0] + " on screen)");
        } else if (parts.length == 2) {
            ((TextView) view).setText("@sms".equals(parts[1]) ? mServer.lastSmsCode() : parts[1]);
        } else if (view instanceof ViewPager) {
            ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + 1);
        } else {
            view.performClick();
        }
    }

    /** The WeChat app's answer to a sign-in, sent as WeChat sends it (the SDK's channel, its bundle). */
    public static void weChatAnswer(Context context, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = code.isEmpty() ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = WxUtils.STATE_LOGIN;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.content = "weixin://sendresp?appid=" + WxUtils.APP_ID;
        args.bundle = bundle;
        MMessageActV2.send(context, args);
    }

    /** The nth[0]-th view with the id that is on screen, in the order the screen prints. */
    private View find(View view, int id, int[] nth) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id && --nth[0] == 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, nth);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window on top: a popup or the newest dialog that shows, else the activity on screen. */
    private View top() {
        PopupWindow popup = shadowOf(mApp).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            return popup.getContentView();
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return mActivities.peek().get().getWindow().getDecorView();
    }

    private void print() {
        if (mActivities.isEmpty()) {
            System.out.println("== the app has ended");
            return;
        }
        View top = top();
        Activity activity = mActivities.peek().get();
        System.out.println("== " + activity.getClass().getSimpleName()
                + (top == activity.getWindow().getDecorView() ? "" : " (dialog)"));
        print(top);
        if (ShadowToast.shownToastCount() > mToasts) {
            mToasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The visible texts, each with its view's id name if it has one, clickable views and pagers. */
    private void print(View view) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() >>> 24 == 0x7f ? "[" + mApp.getResources().getResourceEntryName(view.getId()) + "] " : "";
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            text = "page " + (((ViewPager) view).getCurrentItem() + 1) + "/" + ((ViewPager) view).getAdapter().getCount();
        }
        text = text == null ? "" : text;
        if (text.length() > 0 || (!id.isEmpty() && view.isClickable())) {
            boolean checked = view instanceof Checkable && ((Checkable) view).isChecked();
            System.out.println("  " + id + text + (checked ? " (checked)" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
