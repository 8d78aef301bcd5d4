/*
 * Runs a keyword search through the presenter and shows the results in a paged list. A search
 * trims the input and rejects an empty one with a hint. It then stores the keyword and asks the
 * pager for page 1 behind a loading dialog. The pager's loader reuses the stored keyword for every
 * later page. Results come back through onGetList, which closes the dialog only for page 1 and
 * passes every page to the pager.
 */
package com.lanvatra.tiantianzhuan.ui.search;

import android.os.Bundle;
import android.widget.EditText;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.ui.homepage.HomePageAdapter;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.widget.recyclerview.ListPager;

import java.util.List;

/**
 * Article search: the articles whose title holds the keyword; a row opens the article.
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter, SearchModel> implements SearchContract.IView {

    private EditText mEtKeyword;
    private ListPager<HomePageListBean.ListBean> mPager;
    /**
     * The keyword of the rows shown, which load more goes on with.
     */
    private String mKeyword;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        super.initView();
        mEtKeyword = findViewById(R.id.et_search_keyword);
        HomePageAdapter adapter = new HomePageAdapter(null);
        // The loader reads mKeyword each time it runs, not when it is created, so load more uses
        // the most recently searched keyword.
        mPager = new ListPager<>(findViewById(R.id.rv_search), adapter, page -> mPresenter.search(mKeyword, page, ListPager.PER_PAGE));
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                ActivityManagers.startNewsDetail(this, mPager.get(position).getId(), mPager.get(position).getJumpUrl()));
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // Any editor action, including the keyboard's search key, runs the search. Returning true
        // consumes the action.
        mEtKeyword.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.search_title);
    }

    private void search() {
        String keyword = mEtKeyword.getText().toString().trim();
        if (keyword.isEmpty()) {
            showToast(R.string.search_hint);
            return;
        }
        if (mPresenter == null) {
            return;
        }
        mKeyword = keyword;
        showLoadingDialog();
        mPager.load(1);
    }

    @Override
    public void onGetList(int page, boolean isSuccess, List<HomePageListBean.ListBean> datas) {
        // Only page 1 was started with the loading dialog, so later pages leave it alone.
        if (page == 1) {
            hideLoadingDialog();
        }
        mPager.onPage(page, isSuccess, datas);
    }
}
