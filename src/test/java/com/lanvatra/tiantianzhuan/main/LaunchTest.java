/*
 * Runs SplashActivity through its first-launch and denied-permission paths, advancing the main
 * looper by hand to control the splash's delay. The privacy dialog, the saved
 * is_show_privacy_agreement flag and the permission results decide what the splash shows. Once the
 * user has agreed and the delay has passed, the splash moves to GuideActivity on the first launch
 * and to MainActivity on later ones. launchDenied sends denied results straight to
 * onRequestPermissionsResult, since Robolectric does not answer a permission request itself.
 */
package com.lanvatra.tiantianzhuan.main;

import static com.lanvatra.tiantianzhuan.Screens.follow;
import static com.lanvatra.tiantianzhuan.Screens.started;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.guide.GuideActivity;
import com.lanvatra.tiantianzhuan.ui.main.MainActivity;
import com.lanvatra.tiantianzhuan.ui.splash.SplashActivity;
import com.lanvatra.tiantianzhuan.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * The splash: privacy agreement, permissions, then the guide or the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Granted together in the first test so that the splash does not stop at a permission request.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppSandbox.start();
    }

    @Test
    public void firstLaunchAgreesAndGuidesToTheMainScreenThenTheNextGoesStraightThere() {
        shadowOf(mApp).grantPermissions(PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Declining only shows a toast and leaves the dialog open, so the user has to agree to go
        // on.
        privacy.findViewById(R.id.tv_privacy_agreement_not_use).performClick();
        assertEquals(mApp.getString(R.string.privacy_agreement_toast_not_use), ShadowToast.getTextOfLatestToast());
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.tv_privacy_agreement_agree).performClick();
        assertFalse(privacy.isShowing());
        // The splash waits one second after agreement: after 900 ms nothing has started, and the
        // next 100 ms brings the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        GuideActivity guide = follow(splash, GuideActivity.class);
        // The first launch goes to the guide, and the splash finishes as it does.
        assertTrue(splash.isFinishing());
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        View start = guide.findViewById(R.id.iv_guide_start);
        // The start button shows only on the last of the three pages: it is hidden on page 1 and
        // shown on page 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertFalse(start.isShown());
        pager.setCurrentItem(2);
        assertTrue(start.isShown());
        start.performClick();
        started(guide, MainActivity.class);
        // The guide finishes once it has opened the main screen.
        assertTrue(guide.isFinishing());

        // A second launch in the same test goes straight to MainActivity after the one-second
        // wait, with no guide.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        started(second, MainActivity.class);
    }

    @Test
    public void deniedPermissionShowsTheRationaleWhoseButtonsFinishTheSplash() {
        // Saving false for this key keeps the privacy dialog away, so the first dialog that shows
        // is the rationale.
        SpUtils.saveBoolean(mApp, "is_show_privacy_agreement", false);
        SplashActivity splash = launchDenied();
        // The negative button finishes the splash and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_dialog_negative).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash = launchDenied();
        // The positive button finishes the splash and opens this app's details page in the system
        // settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_dialog_positive).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
    }

    /** A launch where the user denies the permissions. */
    private SplashActivity launchDenied() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records the request instead of asking the user.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Taking this intent off the queue leaves getNextStartedActivity free to return the
        // intents the splash starts later.
        shadowOf(splash).getNextStartedActivity(); // Android's permission dialog
        // Every requested permission is answered as denied under the same request code, the way
        // Android delivers a result.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs queued main-thread work so that the rationale dialog is up before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertEquals(mApp.getString(R.string.permission_rationale_title), text(rationale.getWindow().getDecorView(), R.id.tv_common_dialog_title));
        return splash;
    }
}
