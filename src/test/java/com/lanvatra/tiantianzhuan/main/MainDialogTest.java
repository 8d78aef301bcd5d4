/*
 * Checks when MainActivity shows the home pop-up ad and the update dialog, driven by the server's
 * popups and versions lists and the dialog_show_date and dialog_show_time preferences. Each launch
 * builds a new MainActivity within the same test, so the preferences carry the date and the count
 * from one launch to the next. Tests move dialog_show_date back to an old day so that the next
 * launch counts as a new day. awaitAd polls until the ad's view is on screen, while assertNoAd
 * waits a fixed number of polls and then checks that no ad fragment is attached.
 */
package com.lanvatra.tiantianzhuan.main;

import static com.lanvatra.tiantianzhuan.Screens.dialog;
import static com.lanvatra.tiantianzhuan.Screens.started;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.dialog.MainDialogFragment;
import com.lanvatra.tiantianzhuan.ui.interjsweb.InterJsWebActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.FakeServer;

/**
 * The home pop-up ad from popup/home-window, and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDialogTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private FakeServer mServer;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
    }

    @Test
    public void loggedOutTheAdShowsOnceADayAndThreeTimesInAll() {
        MainActivity main = launch();
        // The default ad's button selects the member team tab.
        awaitAd().findViewById(R.id.tv_main_dialog_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_team_member)).isChecked());

        // A second launch on the same day shows no ad.
        assertNoAd(launch());
        // With the date moved back and the count at 2, the next launch is the third and last
        // showing.
        SpUtils.saveString(mApp, "dialog_show_date", "20000101");
        SpUtils.saveInt(mApp, "dialog_show_time", 2);
        launch();
        awaitAd();
        // A new day again, but all three showings are used up, so no ad appears.
        SpUtils.saveString(mApp, "dialog_show_date", "20000101");
        assertNoAd(launch());
    }

    @Test
    public void loggedInTheAdShowsOnce() {
        // Logged in, the second launch on the same day shows no ad.
        Accounts.login(mServer, Accounts.MEMBER);
        launch();
        awaitAd();
        assertNoAd(launch());
    }

    @Test
    public void adButtonOpensMineOrTheWebPage() {
        // An ad whose home_url is 1003 leads to the Mine tab.
        addAd("1003");
        MainActivity main = launch();
        awaitAd().findViewById(R.id.tv_main_dialog_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_mine)).isChecked());

        // A URL in home_url opens InterJsWebActivity with that URL as the url extra; the date is
        // moved back so this launch counts as a new day.
        addAd("http://api.tasksite.example/secrets");
        SpUtils.saveString(mApp, "dialog_show_date", "20000101");
        main = launch();
        awaitAd().findViewById(R.id.tv_main_dialog_view).performClick();
        Intent web = started(main, InterJsWebActivity.class);
        assertEquals("http://api.tasksite.example/secrets", web.getStringExtra("url"));
    }

    @Test
    public void newerVersionOffersTheUpdate() {
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", 2);
        version.addProperty("versionName", "1.1.0");
        version.addProperty("updateContent", "更快更稳定");
        // The update file is served from the same server.
        version.addProperty("updateUrl", mServer.baseUrl() + "app-1.1.0.apk");
        mServer.list("versions").add(version);
        // A count of 3 keeps the ad away, so the only dialog left is the update.
        SpUtils.saveInt(mApp, "dialog_show_time", 3);
        launch();
        assertEquals("更快更稳定", text(dialog().getWindow().getDecorView(), android.R.id.message));
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void addAd(String homeUrl) {
        JsonObject popup = new JsonObject();
        popup.addProperty("home_url", homeUrl);
        popup.addProperty("home_picture_url", "");
        mServer.list("popups").add(popup);
    }

    private static Dialog awaitAd() {
        // Requires the ad's button on the latest showing dialog, so that an update dialog does not
        // pass as the ad.
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_main_dialog_view) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Half a second for the server to answer, and no ad on the screen. */
    private static void assertNoAd(MainActivity main) {
        // The counter makes Await.until stop after 50 polls instead of on a condition, which gives
        // the server time to answer.
        int[] rounds = {0};
        Await.until(() -> ++rounds[0] > 50);
        // The ad fragment is looked up by a tag equal to MainActivity's simple name.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(MainActivity.class.getSimpleName()) instanceof MainDialogFragment);
    }
}
