/*
 * Fills each row of item_recycler_member_list from one MemberListBean.ListBean: the avatar through
 * ImageLoader, then the nickname, formatted id, creation time and getEfferUv value as text. The
 * adapter is given MemberListAct's own list, so rows follow that list's order.
 */
package com.lanvatra.tiantianzhuan.ui.memberlist;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.MemberListBean;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;

import java.util.List;

public class MemberListAdapter extends BaseQuickAdapter<MemberListBean.ListBean, BaseViewHolder> {

    public MemberListAdapter(List<MemberListBean.ListBean> data) {
        super(R.layout.item_recycler_member_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.ListBean item) {
        ImageView ivMemberListItemAvatar = helper.getView(R.id.iv_member_list_item_avatar);
        TextView tvMemberListItemNickname = helper.getView(R.id.tv_member_list_item_nickname);
        TextView tvMemberListItemId = helper.getView(R.id.tv_member_list_item_id);
        TextView tvMemberListItemTime = helper.getView(R.id.tv_member_list_item_time);
        TextView tvMemberListItemContributionAmount = helper.getView(R.id.tv_member_list_item_contribution_amount);

        ImageLoader.load(mContext, item.getHeadImgUrl(), ivMemberListItemAvatar);
        // An empty name or time clears its view, which may hold another row's text.
        tvMemberListItemNickname.setText(item.getName());
        // String.valueOf turns the id into text, which is slotted into the placeholder_member_id
        // format string.
        tvMemberListItemId.setText(mContext.getString(R.string.placeholder_member_id, String.valueOf(item.getMemberId())));
        tvMemberListItemTime.setText(item.getCreatedAt());
        // The + "" turns the value into text; an int passed straight to setText would be looked up
        // as a resource id.
        tvMemberListItemContributionAmount.setText(item.getEfferUv() + "");
    }
}
