/*
 * Drives the invite poster screen against the sandbox server. For a logged-in member, the invite
 * link is drawn as a QR code on the posters, and the test decodes it with ZXing to check its text.
 * A chosen style shows while the others keep their place hidden. Sharing hands the poster to the
 * WeChat SDK, and since the app is absent, its log line is the sign checked. A failed link load
 * shows an error state, and clicking it retries once the member is logged in.
 */
package com.lanvatra.tiantianzhuan.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.invite.InviteActivity;
import com.lanvatra.tiantianzhuan.util.LoginUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stub.server.FakeServer;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    /**
     * Started fresh before each test; logins and server-side checks go through it.
     */
    private FakeServer mServer;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
    }

    @Test
    public void everyPosterCarriesTheInviteLinkAndAStyleCanBeChosen() throws Exception {
        Accounts.login(mServer, Accounts.MEMBER);
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The QR bitmap appears only after the link has loaded, so the test polls until the first
        // poster's ImageView has a drawable.
        Await.until(() -> qrCode(activity, R.id.iv_invite_style1_qrcode) != null);
        assertEquals("http://api.tasksite.example/invite?invite_code=AB1001", decode(qrCode(activity, R.id.iv_invite_style1_qrcode)));
        // Styles 1 and 3 must hold the very same Bitmap instance, not two equal renderings.
        assertSame(qrCode(activity, R.id.iv_invite_style1_qrcode), qrCode(activity, R.id.iv_invite_style3_qrcode));
        assertShown(activity, 1);

        // Picking style 2 moves both the visible poster and its selection mark.
        activity.findViewById(R.id.iv_invite_style2_normal).performClick();
        assertShown(activity, 2);
        activity.findViewById(R.id.tv_invite_share).performClick();
        // WeChat is not installed here: its SDK gets the poster and refuses to send it
        Await.until(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }

    @Test
    public void aLinkThatFailsShowsTheErrorStateAndRetryDrawsIt() {
        // With "expired" as the stored login, the link request fails, so the screen opens in its
        // error state.
        LoginUtils.saveLogin("expired", false);
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        Await.until(() -> activity.findViewById(R.id.tv_status_error).getVisibility() == View.VISIBLE);
        // While the error shows, the poster content is GONE rather than merely invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_invite_content).getVisibility());

        // Logging in first lets the retry succeed; the click on the error text is what starts the
        // reload.
        Accounts.login(mServer, Accounts.MEMBER);
        activity.findViewById(R.id.tv_status_error).performClick();
        Await.until(() -> qrCode(activity, R.id.iv_invite_style1_qrcode) != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_invite_content).getVisibility());
    }

    /**
     * Returns null until the view has a drawable; the cast assumes that any drawable set on it is
     * a BitmapDrawable.
     */
    private static Bitmap qrCode(InviteActivity activity, int id) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    /**
     * Reads the ARGB pixels row by row with a stride equal to the width, then turns them into
     * luminance, binarizes them and decodes; ZXing throws if it finds no QR code.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    /** The chosen poster and its mark show; the others keep their place, hidden. */
    private static void assertShown(InviteActivity activity, int style) {
        // Rows are styles 1 to 3, and each row pairs the poster container with its selection mark.
        int[][] ids = {
                {R.id.cl_invite_style1, R.id.iv_invite_style1_selected},
                {R.id.cl_invite_style2, R.id.iv_invite_style2_selected},
                {R.id.cl_invite_style3, R.id.iv_invite_style3_selected}};
        for (int i = 0; i < ids.length; i++) {
            for (int id : ids[i]) {
                // For style 2, row index 1 expects VISIBLE on both views, and rows 0 and 2 expect
                // INVISIBLE; a view set to GONE would fail here.
                assertEquals(i + 1 == style ? View.VISIBLE : View.INVISIBLE, activity.findViewById(id).getVisibility());
            }
        }
    }
}
