/*
 * Binds each team agency entry to one fragment_team_agency_item row. BaseQuickAdapter calls
 * convert for every row it shows, passing a holder that may be reused from another row, so convert
 * sets every view in the row. Missing counts are shown as the zero string. The avatar is loaded
 * through ImageLoader, and the text fields come straight from the bean or from formatted string
 * resources.
 */
package com.lanvatra.tiantianzhuan.ui.teamagency;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.TeamAgencyListBean;
import com.lanvatra.tiantianzhuan.util.StringUtils;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;

import java.util.List;

/**
 * 团队代理列表适配器
 */
public class TeamAgencyAdapter extends BaseQuickAdapter<TeamAgencyListBean.ListBean, BaseViewHolder> {
    /**
     * The given list becomes the adapter's row data, and every row uses the
     * fragment_team_agency_item layout.
     */
    public TeamAgencyAdapter(List<TeamAgencyListBean.ListBean> data) {
        super(R.layout.fragment_team_agency_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamAgencyListBean.ListBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_team_agency_item_avatar);
        TextView tvNickname = helper.getView(R.id.tv_team_agency_item_nickname);
        TextView tvApprenticeNumber = helper.getView(R.id.tv_team_agency_item_apprentice_number);
        TextView tvContributionTimes = helper.getView(R.id.tv_team_agency_item_contribution_times);
        TextView tvContributionId = helper.getView(R.id.tv_team_agency_item_id);
        TextView tvTime = helper.getView(R.id.tv_team_agency_item_time);

        ImageLoader.load(mContext, item.getHeadImgUrl(), ivAvatar);
        // An empty nickname, member ID or time clears its view, which may hold another row's text.
        tvNickname.setText(item.getName());
        // An empty member total or efferUv falls back to the zero string, so the count fields
        // always get a formatted value; for example, an empty memberTotal fills the apprentice
        // placeholder with the zero string.
        tvApprenticeNumber.setText(mContext.getString(R.string.team_agency_placeholder_apprentice_number, StringUtils.notEmpty(item.getMemberTotal()) ? item.getMemberTotal() : mContext.getString(R.string.zero)));
        tvContributionTimes.setText(mContext.getString(R.string.placeholder_times, StringUtils.notEmpty(item.getEfferUv()) ? item.getEfferUv() : mContext.getString(R.string.zero)));
        // Unlike the counts, the member ID gets no zero fallback: the placeholder format is
        // applied only when the ID is non-empty.
        tvContributionId.setText(StringUtils.notEmpty(item.getMemberId()) ? mContext.getString(R.string.placeholder_member_id, item.getMemberId()) : null);
        tvTime.setText(item.getCreatedAt());
    }
}
