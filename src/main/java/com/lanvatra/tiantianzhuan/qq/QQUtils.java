package com.lanvatra.tiantianzhuan.qq;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.util.ToastUtil;

/**
 * Shares to QQ without its SDK: the page goes to the QQ app as a plain-text share.
 */
public class QQUtils {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final QQUtils sInstance = new QQUtils();

    public static QQUtils getInstance() {
        return sInstance;
    }

    /**
     * A plain-text share carries no image: imageUrl is not sent.
     */
    public void shareWebpageToQQ(Activity activity, String url, String title, String summary, String imageUrl, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(QQ_PACKAGE)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + summary + "\n" + url + "\n—— " + appName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(activity, activity.getString(R.string.toast_qq_not_installed));
        }
    }
}
