/*
 * Loads an article's URL into a WebView and turns each share tap into two steps: the presenter
 * asks the server to record the share for this article and type, and the answer's link, title,
 * description, image and reward amount are then shown and sent to WeChat. The type chosen at tap
 * time is kept in a field so the answer knows which WeChat scene to target. A loading dialog
 * covers the wait.
 */
package com.lanvatra.tiantianzhuan.ui.newsdetail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseWebViewActivity;
import com.lanvatra.tiantianzhuan.bean.HomePageShareBean;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.util.LoginUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;
import com.lanvatra.tiantianzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * An article's page, with sharing to a WeChat chat or the WeChat moments for a reward.
 */
public class NewsDetailActivity extends BaseWebViewActivity<NewsDetailPresenter, NewsDetailModel> implements NewsDetailContract.IView, View.OnClickListener {
    /**
     * The share types of article-share.
     */
    private static final int TYPE_FRIENDS = 1;
    private static final int TYPE_MOMENTS = 2;

    private WebView mWebView;
    private int mArticleId;
    private int mShareType;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    public void initView() {
        // Assigned before super.initView so getWebView already returns the view if the base class
        // asks for it there.
        mWebView = findViewById(R.id.web_news_detail);
        super.initView();
        // Links open inside the page, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        findViewById(R.id.tv_news_detail_share_friends).setOnClickListener(this);
        findViewById(R.id.tv_news_detail_share_moments).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.news_detail_title);
        // A missing extra gives article id 0, which is still sent with a share.
        mArticleId = getIntent().getIntExtra("article_id", 0);
        String url = getIntent().getStringExtra("url");
        // Without a URL the page stays blank, but sharing still works by article id.
        if (StringUtils.notEmpty(url)) {
            mWebView.loadUrl(StringUtils.getWebViewUrl(url));
        }
    }

    @Override
    public void onClick(View v) {
        // The reward goes to an account, so sharing needs a login.
        if (LoginUtils.notLogin()) {
            ActivityManagers.startLogin(this);
            return;
        }
        if (mPresenter == null) {
            return;
        }
        // Any click that is not the friends button counts as moments; only the two share buttons
        // have this listener.
        mShareType = v.getId() == R.id.tv_news_detail_share_friends ? TYPE_FRIENDS : TYPE_MOMENTS;
        showLoadingDialog();
        mPresenter.share(mArticleId, mShareType);
    }

    @Override
    public void onShare(HomePageShareBean bean) {
        // The dialog is hidden before the null check, so it also closes on failure; with no bean,
        // neither the toast nor the WeChat share follows.
        hideLoadingDialog();
        if (bean == null) {
            return;
        }
        showToast(getString(R.string.news_detail_share_reward, bean.getAmount()));
        WxUtils.getInstance().shareWebpageToWx(bean.getUrl(), bean.getTitle(), bean.getDescribe(), bean.getImg(),
                mShareType == TYPE_FRIENDS ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
    }
}
