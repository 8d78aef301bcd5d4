/*
 * Takes an article link from the text field and sends it through the presenter behind a loading
 * dialog. Input that is empty after trimming gets a hint toast and no request. The answer comes
 * back in onUploadArticle, which closes the dialog on both outcomes. Only success shows a toast
 * and clears the field, so a failed link stays in place for another try.
 */
package com.lanvatra.tiantianzhuan.ui.uploadarticle;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;

/**
 * Upload an article by its link; the action bar's right button opens the upload history.
 */
public class UploadArticleActivity extends BaseMvpActivity<UploadArticlePresenter, UploadArticleModel> implements UploadArticleContract.IView {

    private EditText mEtUrl;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_upload_article;
    }

    @Override
    public void initView() {
        super.initView();
        mEtUrl = findViewById(R.id.et_upload_article_url);
        findViewById(R.id.tv_upload_article_submit).setOnClickListener(v -> upload());
        TextView tvHistory = findViewById(R.id.tv_action_bar_right);
        tvHistory.setText(R.string.upload_history_title);
        // 2: opened from the upload screen (the mine tab passes 1).
        tvHistory.setOnClickListener(v -> ActivityManagers.startMyUpload(this, 2));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.upload_article_title);
    }

    private void upload() {
        String url = mEtUrl.getText().toString().trim();
        if (url.isEmpty()) {
            showToast(R.string.upload_article_hint);
            return;
        }
        // Without a presenter, nothing is sent and no dialog is shown.
        if (mPresenter == null) {
            return;
        }
        showLoadingDialog();
        mPresenter.uploadArticle(url);
    }

    @Override
    public void onUploadArticle(boolean isSuccess) {
        // The dialog is closed on both outcomes, matching the showLoadingDialog before each
        // request.
        hideLoadingDialog();
        if (isSuccess) {
            showToast(R.string.upload_article_success);
            mEtUrl.setText("");
        }
    }
}
