package com.lanvatra.tiantianzhuan.base;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * A screen built around a WebView: common settings, back goes back in the page history first,
 * and the WebView is destroyed with the screen. The subclass sets its own clients in initView.
 */
public abstract class BaseWebViewActivity<P extends BasePresenter, M extends IBaseModel> extends BaseMvpActivity<P, M> {

    protected abstract WebView getWebView();

    @Override
    public void initView() {
        super.initView();
        WebSettings settings = getWebView().getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onBackPressed() {
        if (getWebView() != null && getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        WebView webView = getWebView();
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
