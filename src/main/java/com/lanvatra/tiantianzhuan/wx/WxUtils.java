package com.lanvatra.tiantianzhuan.wx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.lanvatra.tiantianzhuan.util.ContextUtil;
import com.lanvatra.tiantianzhuan.util.LoadBitmapThread;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat: login and sharing through the WeChat OpenSDK. WeChat answers in wxapi.WXEntryActivity.
 * Scene 0 is a chat (SendMessageToWX.Req.WXSceneSession), 1 the moments (WXSceneTimeline).
 */
public class WxUtils {
    /** The id WeChat's open platform issued for this app. */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    /** Sent with the login request; WeChat hands it back with the auth code. */
    public static final String STATE_LOGIN = "tiantianzhuan_login";
    private static final int THUMB_SIZE = 120;
    private static WxUtils sInstance;

    private final IWXAPI mApi;

    private WxUtils() {
        mApi = WXAPIFactory.createWXAPI(ContextUtil.getContext(), APP_ID, true);
        mApi.registerApp(APP_ID);
    }

    public static synchronized WxUtils getInstance() {
        if (sInstance == null) {
            sInstance = new WxUtils();
        }
        return sInstance;
    }

    /**
     * Asks WeChat for an auth code; it arrives in WXEntryActivity as a SendAuth.Resp. False if
     * WeChat is not there to ask.
     */
    public boolean login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = STATE_LOGIN;
        return mApi.sendReq(req);
    }

    /**
     * Passes an answer from WeChat to the handler; false if the intent is not one.
     */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return mApi.handleIntent(intent, handler);
    }

    /**
     * Shares a web page with its thumbnail, downloaded first; without one if that fails.
     */
    public void shareWebpageToWx(String url, String title, String description, String thumbImageUrl, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        new LoadBitmapThread(thumbImageUrl, (success, bitmap) -> {
            if (success) {
                message.setThumbImage(thumb(bitmap));
            }
            send(message, scene);
        }).start();
    }

    public void shareImageToWx(Bitmap bitmap, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(thumb(bitmap));
        send(message, scene);
    }

    private static Bitmap thumb(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth(), true);
    }

    private void send(WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        new Handler(Looper.getMainLooper()).post(() -> mApi.sendReq(req));
    }
}
