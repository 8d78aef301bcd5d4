package com.lanvatra.tiantianzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvatra.tiantianzhuan.Accounts;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.changewxbind.ChangeWxBindActivity;
import com.lanvatra.tiantianzhuan.ui.myinfo.MyInfoAct;
import com.lanvatra.tiantianzhuan.ui.mymaster.MyMasterActivity;
import com.lanvatra.tiantianzhuan.ui.saveqrcode.SaveQRCodeActivity;

import org.junit.After;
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
        mServer = FakeServer.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        mActivity.findViewById(id).performClick();
    }

    @Test
    public void profileShowsTheUserAndRebindsWeChatWithThePhonesCode() {
        JsonObject user = mServer.userById(Accounts.MEMBER);
        user.addProperty("openid", "wx-openid-1");
        Accounts.login(mServer, Accounts.MEMBER);
        Activity profile = mActivity = Robolectric.buildActivity(MyInfoAct.class).setup().get();
        Await.until(() -> "王小明".equals(text(R.id.tv_name)));
        assertEquals("1", text(R.id.tv_member_id));
        assertEquals("13800000001", text(R.id.tv_mobile));
        assertEquals("AB1001", text(R.id.tv_invite_code));
        assertEquals("2026-10-01 09:30:00", text(R.id.tv_created_at));
        assertEquals("已绑定，点击更换", text(R.id.tv_wx_bind));

        click(R.id.ll_wx_bind);
        Intent rebind = shadowOf(profile).getNextStartedActivity();
        mActivity = Robolectric.buildActivity(ChangeWxBindActivity.class, rebind).setup().get();
        assertEquals("验证码将发送至 13800000001", text(R.id.tv_mobile));
        click(R.id.tv_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_send_code);
        Await.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) mActivity.findViewById(R.id.et_code)).setText("000000".equals(mServer.lastSmsCode()) ? "111111" : "000000");
        click(R.id.tv_confirm);
        Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) mActivity.findViewById(R.id.et_code)).setText(mServer.lastSmsCode());
        click(R.id.tv_confirm);
        Await.until(() -> mActivity.isFinishing());
        assertEquals("", user.get("openid").getAsString());
        mActivity = profile;
        Await.until(() -> "未绑定".equals(text(R.id.tv_wx_bind)));
    }

    @Test
    public void masterShowsTheMastersDetails() {
        Accounts.login(mServer, Accounts.APPRENTICE);
        mActivity = Robolectric.buildActivity(MyMasterActivity.class).setup().get();
        Await.until(() -> "王小明".equals(text(R.id.tv_name)));
        assertEquals("1", text(R.id.tv_member_id));
        assertEquals("138****0001", text(R.id.tv_mobile));
        assertEquals("AB1001", text(R.id.tv_invite_code));
    }

    @Test
    public void officialAccountsQRCodeIsSavedToThePictures() {
        mActivity = Robolectric.buildActivity(SaveQRCodeActivity.class).setup().get();
        assertTrue(((ImageView) mActivity.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        click(R.id.tv_save);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "official_account_qr_code.png").length() > 0);
    }
}
