/*
 * Reuses the ranking adapter's row binding for the home list, then hides the views that only the
 * ranking uses.
 */
package com.lanvatra.tiantianzhuan.ui.homepage;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.ui.toppage.TopPageAdapter;

import java.util.List;

/**
 * The ranking's rows without the ranking: no rank badge and no total income.
 */
public class HomePageAdapter extends TopPageAdapter {

    public HomePageAdapter(List<HomePageListBean.ListBean> datas) {
        super(datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageListBean.ListBean bean) {
        // The parent binds first and the views are hidden after it, so a recycled row is hidden
        // again on every bind.
        super.convert(holder, bean);
        for (int id : new int[]{R.id.iv_top_page_flag, R.id.tv_top_page_total, R.id.tv_top_page_total_amount}) {
            holder.getView(id).setVisibility(View.GONE);
        }
    }
}
