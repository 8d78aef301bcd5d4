/*
 * Checks the profile screen, the WeChat re-bind through an SMS code, the master's details as an
 * apprentice sees them, and saving the official account's QR code. FakeServer starts fresh before
 * each test. mActivity is the screen the text and click helpers act on. The re-bind test moves it
 * to the re-bind screen and then back to the profile, so the order of those assignments decides
 * which screen each check reads.
 */
package com.lanvatra.tiantianzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.Screens;
import com.lanvatra.tiantianzhuan.ui.changewxbind.ChangeWxBindActivity;
import com.lanvatra.tiantianzhuan.ui.myinfo.MyInfoAct;
import com.lanvatra.tiantianzhuan.ui.mymaster.MyMasterActivity;
import com.lanvatra.tiantianzhuan.ui.saveqrcode.SaveQRCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.server.FakeServer;

/**
 * The profile, the master's details, the WeChat re-bind and the official account's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private FakeServer mServer;
    private Activity mActivity;

    @Before
    public void setUp() {
        mServer = AppSandbox.start();
    }

    private String text(int id) {
        return Screens.text(mActivity, id);
    }

    /**
     * Idles the main looper before the click, so work queued by the previous step is done first.
     */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        mActivity.findViewById(id).performClick();
    }

    /**
     * Types the code and confirms it in one step, because every code attempt in the re-bind flow
     * ends with confirm.
     */
    private void typeCode(String code) {
        ((EditText) mActivity.findViewById(R.id.et_code)).setText(code);
        click(R.id.tv_confirm);
    }

    @Test
    public void profileShowsTheUserAndRebindsWeChatWithThePhonesCode() {
        // Keeps the member's own record, so the openid the server later changes in place can be
        // read from it after the re-bind.
        JsonObject user = mServer.userById(Accounts.MEMBER);
        user.addProperty("openid", "wx-openid-1");
        Accounts.login(mServer, Accounts.MEMBER);
        // profile keeps the profile screen while mActivity moves on to the re-bind screen.
        Activity profile = mActivity = Robolectric.buildActivity(MyInfoAct.class).setup().get();
        Await.until(() -> "王小明".equals(text(R.id.tv_name)));
        // The own profile shows the full mobile number; the master screen below shows the same
        // account's number masked.
        assertEquals("1|13800000001|AB1001|2026-10-01 09:30:00|已绑定，点击更换", text(R.id.tv_member_id) + "|" + text(R.id.tv_mobile)
                + "|" + text(R.id.tv_invite_code) + "|" + text(R.id.tv_created_at) + "|" + text(R.id.tv_wx_bind));

        click(R.id.ll_wx_bind);
        mActivity = Screens.follow(profile, ChangeWxBindActivity.class);
        assertEquals("验证码将发送至 13800000001", text(R.id.tv_mobile));
        // An empty code is refused with a toast right away, with no wait.
        typeCode("");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_send_code);
        Await.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that differs from the one FakeServer last sent: 111111 if the sent code is
        // 000000, otherwise 000000. This way the wrong-code path is hit whatever code was sent.
        typeCode("000000".equals(mServer.lastSmsCode()) ? "111111" : "000000");
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        typeCode(mServer.lastSmsCode());
        // The correct code finishes the re-bind screen; openid on the server record is then an
        // empty string.
        Await.until(() -> mActivity.isFinishing());
        assertEquals("", user.get("openid").getAsString());
        mActivity = profile;
        // Back on the profile, the bind label must change once the re-bind has gone through.
        Await.until(() -> "未绑定".equals(text(R.id.tv_wx_bind)));
    }

    @Test
    public void masterShowsTheMastersDetails() {
        Accounts.login(mServer, Accounts.APPRENTICE);
        mActivity = Robolectric.buildActivity(MyMasterActivity.class).setup().get();
        Await.until(() -> "王小明".equals(text(R.id.tv_name)));
        assertEquals("1|138****0001|AB1001", text(R.id.tv_member_id) + "|" + text(R.id.tv_mobile) + "|" + text(R.id.tv_invite_code));
    }

    @Test
    public void officialAccountsQRCodeIsSavedToThePictures() {
        mActivity = Robolectric.buildActivity(SaveQRCodeActivity.class).setup().get();
        assertNotNull(((ImageView) mActivity.findViewById(R.id.iv_qr_code)).getDrawable());
        click(R.id.tv_save);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The file must exist in the public Pictures directory with content; File.length returns 0
        // for a missing file, so the check also covers existence.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "official_account_qr_code.png").length() > 0);
    }
}
