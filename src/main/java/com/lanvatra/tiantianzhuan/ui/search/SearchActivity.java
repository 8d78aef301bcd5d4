package com.lanvatra.tiantianzhuan.ui.search;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMvpActivity;
import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.ui.homepage.HomePageAdapter;
import com.lanvatra.tiantianzhuan.ui.homepage.PagedListHelper;
import com.lanvatra.tiantianzhuan.util.ActivityManagers;
import com.lanvatra.tiantianzhuan.widget.recyclerview.brvah.BrvahLoadMoreView;
import com.lanvatra.tiantianzhuan.widget.recyclerview.layoutmanager.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Article search: the articles whose title holds the keyword; a row opens the article.
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter, SearchModel> implements SearchContract.IView {

    private EditText mEtKeyword;
    private HomePageAdapter mAdapter;
    private final List<HomePageListBean.ListBean> mDatas = new ArrayList<>();
    private PagedListHelper<HomePageListBean.ListBean> mPages;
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
        RecyclerView rv = findViewById(R.id.rv_search);
        rv.setLayoutManager(new WrapLinearLayoutManager(this));
        mAdapter = new HomePageAdapter(mDatas);
        mAdapter.setLoadMoreView(new BrvahLoadMoreView());
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ActivityManagers.startNewsDetail(this, mDatas.get(position).getId(), mDatas.get(position).getJumpUrl()));
        mAdapter.setOnLoadMoreListener(() -> mPresenter.search(mKeyword, mPages.getNextPage(), PagedListHelper.PER_PAGE), rv);
        rv.setAdapter(mAdapter);
        mPages = new PagedListHelper<>(mAdapter, mDatas, getLayoutInflater().inflate(R.layout.view_empty, rv, false));
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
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
        mPresenter.search(keyword, 1, PagedListHelper.PER_PAGE);
    }

    @Override
    public void onGetList(boolean isLoadMore, boolean isSuccess, List<HomePageListBean.ListBean> datas) {
        if (!isLoadMore) {
            hideLoadingDialog();
        }
        mPages.onGetPage(isLoadMore, isSuccess, datas);
    }
}
