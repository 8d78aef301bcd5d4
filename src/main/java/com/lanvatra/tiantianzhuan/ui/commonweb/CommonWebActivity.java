package com.lanvatra.tiantianzhuan.ui.commonweb;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseWebViewActivity;
import com.lanvatra.tiantianzhuan.ui.interjsweb.InterJsWebContract;
import com.lanvatra.tiantianzhuan.ui.interjsweb.InterJsWebModel;
import com.lanvatra.tiantianzhuan.ui.interjsweb.InterJsWebPresenter;
import com.lanvatra.tiantianzhuan.util.StringUtils;

/**
 * A web page ("url") under the title it was opened with ("title"), with no bridge to the app.
 * It shares the web screen's layout and its empty presenter and model.
 */
public class CommonWebActivity extends BaseWebViewActivity<InterJsWebPresenter, InterJsWebModel>
        implements InterJsWebContract.IView {

    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_common_web;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    public void initView() {
        mWebView = findViewById(R.id.webView);
        mProgressBar = findViewById(R.id.progressBar);
        super.initView();
        mWebView.getSettings().setJavaScriptEnabled(true);
        // links open in this WebView
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                onReceivedPageTitle(title);
            }
        });
    }

    /**
     * The page's own title; this screen keeps the title it was opened with.
     */
    protected void onReceivedPageTitle(String title) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        if (StringUtils.notEmpty(url)) {
            mWebView.loadUrl(StringUtils.getWebViewUrl(url));
        }
    }
}
