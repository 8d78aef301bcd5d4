/*
 * Checks the QQ share. When QQ can take the intent, an ACTION_SEND intent for its package carries
 * title, summary, link and a signature line as plain text. When no activity can take it, nothing
 * starts and a toast asks the user to install QQ.
 */
package com.lanvatra.tiantianzhuan.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanvatra.tiantianzhuan.qq.QQUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QQUtilsTest {

    @Test
    public void thePageGoesToTheQqAppOrTheUserIsToldToInstallIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The fifth argument is passed empty. The expected text is title, summary and link on
        // separate lines, then a dash line with the last argument.
        QQUtils.getInstance().shareWebpageToQQ(activity, "http://api.tasksite.example/invite?invite_code=AB1001", "王小明邀请你", "领现金红包", "", "天天赚");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mobileqq", share.getPackage());
        assertEquals("王小明邀请你\n领现金红包\nhttp://api.tasksite.example/invite?invite_code=AB1001\n—— 天天赚", share.getStringExtra(Intent.EXTRA_TEXT));

        // Makes Robolectric check that each started intent resolves, so the QQ intent now fails as
        // if QQ were not installed.
        shadowOf(activity.getApplication()).checkActivities(true);
        QQUtils.getInstance().shareWebpageToQQ(activity, "http://api.tasksite.example/invite", "t", "s", "", "天天赚");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }
}
