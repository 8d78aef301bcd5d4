/*
 * Shows a web page in a WebView, taking the URL and title from the launching intent's extras. It
 * exposes a JavaScript bridge named "wst" so the page can close the screen, open the login or
 * withdrawal screens, or copy an ID and offer to open WeChat. JavaScript and the bridge are set up
 * in initView, and that setup has to come before initData loads the URL for the page to see the
 * bridge. The bridge's copy handler creates copyDialog, and onClick dismisses it when either of
 * its buttons is tapped; the positive button starts WeChat first. The page's load progress drives
 * the progress bar.
 */
package com.lanvatra.tiantianzhuan.ui.interjsweb;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseWebViewActivity;
import com.lanvatra.tiantianzhuan.dialog.CommonCenterDialogFrag;
import com.lanvatra.tiantianzhuan.ui.login.LoginActivity;
import com.lanvatra.tiantianzhuan.ui.withdrawcenter.WithdrawCenterActivity;
import com.lanvatra.tiantianzhuan.util.ActivityUtils;
import com.lanvatra.tiantianzhuan.util.CopyUtils;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;

public class InterJsWebActivity extends BaseWebViewActivity<InterJsWebPresenter, InterJsWebModel>
        implements InterJsWebContract.IView, View.OnClickListener {

    @BindView(R.id.webView) WebView mWebView;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;

    /**
     * Holds the dialog from the most recent copyKefuAndroid call; it is null until the page first
     * calls it and is replaced on each later copy.
     */
    private CommonCenterDialogFrag copyDialog;


    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    public void initView() {
        super.initView();

        initWeb();

        // Every link is loaded in this same WebView rather than handed to another app; returning
        // true tells the WebView the navigation was handled here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The bar tracks the percentage until loading completes: at 40 it is visible and
                // shows 40, and at 100 it is hidden.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void initWeb() {
        // JavaScript must be enabled for page scripts to reach the bridge, which they call as
        // wst.methodName().
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JavaScriptinterface(this), "wst");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Both extras are optional: an empty or missing title keeps the current action bar title,
        // and an empty or missing url leaves the WebView blank. A non-empty url is passed through
        // StringUtils.getWebViewUrl before it is loaded.
        if (getIntent().getExtras() != null) {
            String title = getIntent().getExtras().getString("title");
            String url = getIntent().getExtras().getString("url");
            if (StringUtils.notEmpty(title)) {
                setActionBarTitle(R.id.tv_action_bar_title, title);
            }
            if (StringUtils.notEmpty(url)) {
                mWebView.loadUrl(StringUtils.getWebViewUrl(url));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both cases are buttons of copyDialog, whose listeners point here; the null checks cover
        // a click when no dialog exists.
        switch (v.getId()) {
            case R.id.tv_common_dialog_negative:
                if (copyDialog != null){
                    copyDialog.dismiss();
                }
                break;
            case R.id.tv_common_dialog_positive:
                ActivityUtils.startWeChat(mContext);
                if (copyDialog != null){
                    copyDialog.dismiss();
                }
                break;
            default:
        }
    }

    public class JavaScriptinterface {

        Context context;


        public JavaScriptinterface(Context c) {

            context = c;

        }

        /*
         * 供JS调用：已登录则关闭页面，未登录则跳转登录
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void inventFriendAndroid() {
            if (LoginUtils.isLogin()) {
                finish();
            } else {
                startActivity(LoginActivity.class);
            }
        }

        /*
         * 供JS调起提现
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void getMoneyAndroid() {

            if (LoginUtils.isLogin()) {
                startActivity(WithdrawCenterActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
        }

        /**
         * 复制微信事件
         */
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void copyKefuAndroid(String wxId) {
            // The dialog is created and shown only when the copy reports success; otherwise the
            // page's call has no visible effect.
            if (CopyUtils.copy(wxId)){
                copyDialog = new CommonCenterDialogFrag(R.layout.dialog_fragment_center_common,
                        true, new CommonCenterDialogFrag.PickViewListener() {
                    @Override
                    public void pickView(View v) {
                        TextView tvTitle  = v.findViewById(R.id.tv_common_dialog_title);
                        TextView tvContent  = v.findViewById(R.id.tv_tv_common_dialog_content);
                        TextView tvCancel  = v.findViewById(R.id.tv_common_dialog_negative);
                        TextView tvOk  = v.findViewById(R.id.tv_common_dialog_positive);
                        tvTitle.setText("客服微信已添加到粘贴板");
                        tvContent.setText("快去微信添加吧");
                        tvCancel.setText("以后再说");
                        tvOk.setText("去微信");
                        // Both buttons route to the activity's onClick, which tells them apart by
                        // view ID.
                        tvCancel.setOnClickListener(InterJsWebActivity.this::onClick);
                        tvOk.setOnClickListener(InterJsWebActivity.this::onClick);

                    }
                });
                // the page calls in on its bridge thread; the dialog shows on the UI thread
                runOnUiThread(() -> copyDialog.show(getSupportFragmentManager(), "copy"));
            }
        }

    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_common_web;
    }

}
