/*
 * Binds each MineItemBean2 to a row of the fragment_mine2_item layout, filling the icon and title
 * from resource ids and showing or hiding the icon prompt, text prompt, red dot and divider from
 * the item's flags.
 */
package com.lanvatra.tiantianzhuan.ui.mine2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.MineItemBean2;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;

import java.util.List;

public class MineAdapter2 extends BaseQuickAdapter<MineItemBean2, BaseViewHolder> {
    public MineAdapter2(List<MineItemBean2> data) {
        super(R.layout.fragment_mine2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineItemBean2 item) {
        ImageView ivImg = holder.getView(R.id.iv_mine_item_img);
        TextView tvTitle = holder.getView(R.id.tv_mine_item_title);
        TextView tvPromptIcon = holder.getView(R.id.tv_mine_item_prompt_icon);
        TextView tvPromptText = holder.getView(R.id.tv_mine_item_prompt_text);
        ImageView ivRedDot = holder.getView(R.id.iv_mine_item_prompt_red_dot);
        View viewLine = holder.getView(R.id.view_mine_item_line);

        ivImg.setImageResource(item.getImageResId());
        tvTitle.setText(item.getTitleResId());

        // The icon prompt goes through setVisibleOrGone while the text prompt and red dot use
        // setIsVisible. Prompt text is only set when the prompt is shown, so a hidden prompt on a
        // recycled row keeps its earlier text.
        ViewUtils.setVisibleOrGone(tvPromptIcon, item.isIconPromptVisible());
        if (item.isIconPromptVisible()) {
            tvPromptIcon.setText(item.getIconTextPromptResId());
        }

        ViewUtils.setIsVisible(tvPromptText, item.isTextPromptVisible());
        if (item.isTextPromptVisible()) {
            tvPromptText.setText(item.getTextPromptResId());
        }

        ViewUtils.setIsVisible(ivRedDot, item.isRedDotPromptVisible());

        // Hide the divider line on the last item
        if (ListUtils.notEmpty(mData)) {
            // With five items only position 4 equals size minus one, so only that row's divider is
            // hidden.
            ViewUtils.setIsVisible(viewLine, holder.getAdapterPosition() != mData.size() - 1);
        }
    }
}
