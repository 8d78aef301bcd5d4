/*
 * Adapter for the top-list pages that chooses one of four item layouts from each bean's
 * show_img_num and fills it. The constructor maps type values 0 to 3 to layouts. convert
 * dispatches on the holder's view type to one of three fill methods. Each method marks adapter
 * positions 0 to 2 with a numbered flag and sets the title, tag label, price and total amount. It
 * also loads as many images as both its layout and the bean's list allow.
 */
package com.lanvatra.tiantianzhuan.ui.toppage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.bean.HomePageListBean;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.StringUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;

import java.util.List;

public class TopPageAdapter extends BaseQuickAdapter<HomePageListBean.ListBean, BaseViewHolder> {
	//无图
	public static final int TYPE_NO_IMG = 0;
	//一张图，图片占用view大
	public static final int TYPE_ONE_IMG_L = 1;
	//一张图，图片占用view小
	public static final int TYPE_ONE_IMG = 2;
	//三张图
	public static final int TYPE_THREE_IMG = 3;

	public TopPageAdapter(List<HomePageListBean.ListBean> datas) {
		super(datas);

		setMultiTypeDelegate(new MultiTypeDelegate<HomePageListBean.ListBean>() {
			@Override
			protected int getItemType(HomePageListBean.ListBean item) {
				// The image count from the bean is used directly as the view type, so only values
				// 0 to 3 have a registered layout; e.g. show_img_num 3 selects the three-image
				// layout.
				return item.getShow_img_num();
			}
		});
		getMultiTypeDelegate().registerItemType(TYPE_NO_IMG, R.layout.fragment_home_page_item_no_img)
				.registerItemType(TYPE_ONE_IMG_L, R.layout.fragment_home_page_item_one_img_large)
				.registerItemType(TYPE_ONE_IMG, R.layout.fragment_home_page_item_one_img)
				.registerItemType(TYPE_THREE_IMG, R.layout.fragment_home_page_item_three_img);
	}

	@Override
	protected void convert(BaseViewHolder holder, HomePageListBean.ListBean bean) {
		// The holder's view type equals the bean's show_img_num; a type outside the four cases
		// gets no fill call.
		switch (holder.getItemViewType()) {
			case TYPE_NO_IMG:
				setNoImgDatas(holder, bean);
				break;
			case TYPE_ONE_IMG_L:
				// Both single-image types share one fill method; the type only selects the image
				// placeholder.
				setOneImgDatas(TYPE_ONE_IMG_L, holder, bean);
				break;
			case TYPE_ONE_IMG:
				setOneImgDatas(TYPE_ONE_IMG, holder, bean);
				break;
			case TYPE_THREE_IMG:
				setThreeImgDatas(holder, bean);
				break;
		}
	}

	private void setNoImgDatas(BaseViewHolder holder, HomePageListBean.ListBean bean) {
		TextView tvHomePageTitle = holder.getView(R.id.tv_home_page_title);
		TextView tvHomePageLabel = holder.getView(R.id.tv_home_page_label);
		TextView tvHomePagePrice = holder.getView(R.id.tv_home_page_price);
		ImageView ivTopPageFlag = holder.getView(R.id.iv_top_page_flag);
		TextView tvTopPageTotal = holder.getView(R.id.tv_top_page_total);
		TextView tvTopPageTotalAmount = holder.getView(R.id.tv_top_page_total_amount);

		// The flag shows only for positions 0, 1 and 2; e.g. position 1 shows top_flag_2, while
		// position 5 hides the flag with GONE.
		boolean isShowFlag = holder.getAdapterPosition() < 3;
		ViewUtils.setVisibleOrGone(ivTopPageFlag, isShowFlag);

		if (holder.getAdapterPosition() == 0) {
			ivTopPageFlag.setBackgroundResource(R.drawable.top_flag_1);
		}

		if (holder.getAdapterPosition() == 1) {
			ivTopPageFlag.setBackgroundResource(R.drawable.top_flag_2);
		}

		if (holder.getAdapterPosition() == 2) {
			ivTopPageFlag.setBackgroundResource(R.drawable.top_flag_3);
		}

		if (StringUtils.notEmpty(bean.getTitle())) {
			tvHomePageTitle.setText(bean.getTitle());
		}

		// An empty tag name hides the label with GONE so it takes no space in the row.
		if (StringUtils.notEmpty(bean.getTagsName())) {
			tvHomePageLabel.setVisibility(View.VISIBLE);
			tvHomePageLabel.setText(bean.getTagsName());
		} else {
			tvHomePageLabel.setVisibility(View.GONE);
		}

		// The price is formatted through the home_page_placeholder_price string resource.
		tvHomePagePrice.setText(mContext.getString(R.string.home_page_placeholder_price, bean.getPrice()));

		// The total label and amount are made visible on every row of every type, with the amount
		// formatted through placeholder_yuan.
		tvTopPageTotal.setVisibility(View.VISIBLE);
		tvTopPageTotalAmount.setVisibility(View.VISIBLE);
		tvTopPageTotalAmount.setText(mContext.getString(R.string.placeholder_yuan, bean.getTotal_amount()));
	}

	private void setOneImgDatas(int type, BaseViewHolder holder, HomePageListBean.ListBean bean) {
		TextView tvHomePageTitle = holder.getView(R.id.tv_home_page_title);
		ImageView ivHomePageImage = holder.getView(R.id.iv_home_page_image);
		TextView tvHomePageLabel = holder.getView(R.id.tv_home_page_label);
		TextView tvHomePagePrice = holder.getView(R.id.tv_home_page_price);
		ImageView ivTopPageFlag = holder.getView(R.id.iv_top_page_flag);
		TextView tvTopPageTotal = holder.getView(R.id.tv_top_page_total);
		TextView tvTopPageTotalAmount = holder.getView(R.id.tv_top_page_total_amount);

		boolean isShowFlag = holder.getAdapterPosition() < 3;
		ViewUtils.setVisibleOrGone(ivTopPageFlag, isShowFlag);

		if (holder.getAdapterPosition() == 0) {
			ivTopPageFlag.setBackgroundResource(R.drawable.top_flag_1);
		}

		if (holder.getAdapterPosition() == 1) {
			ivTopPageFlag.setBackgroundResource(R.drawable.top_flag_2);
		}

		if (holder.getAdapterPosition() == 2) {
			ivTopPageFlag.setBackgroundResource(R.drawable.top_flag_3);
		}

		if (StringUtils.notEmpty(bean.getTitle())) {
			tvHomePageTitle.setText(bean.getTitle());
		}

		List<String> imgs = bean.getImg();
		if (ListUtils.notEmpty(imgs)) {
			// The large layout gets the type2 placeholder and the small one type1; only the first
			// URL is used even when more are supplied.
			ImageLoader.load(mContext, imgs.get(0),
					type == TYPE_ONE_IMG_L ? R.drawable.placeholder_home_page_type2 : R.drawable.placeholder_home_page_type1,
					ivHomePageImage);
		}

		if (StringUtils.notEmpty(bean.getTagsName())) {
			tvHomePageLabel.setVisibility(View.VISIBLE);
			tvHomePageLabel.setText(bean.getTagsName());
		} else {
			tvHomePageLabel.setVisibility(View.GONE);
		}

		tvHomePagePrice.setText(mContext.getString(R.string.home_page_placeholder_price, bean.getPrice()));

		tvTopPageTotal.setVisibility(View.VISIBLE);
		tvTopPageTotalAmount.setVisibility(View.VISIBLE);
		tvTopPageTotalAmount.setText(mContext.getString(R.string.placeholder_yuan, bean.getTotal_amount()));
	}

	private void setThreeImgDatas(BaseViewHolder holder, HomePageListBean.ListBean bean) {
		TextView tvHomePageTitle = holder.getView(R.id.tv_home_page_title);
		ImageView ivHomePageImage1 = holder.getView(R.id.iv_home_page_image1);
		ImageView ivHomePageImage2 = holder.getView(R.id.iv_home_page_image2);
		ImageView ivHomePageImage3 = holder.getView(R.id.iv_home_page_image3);
		TextView tvHomePageLabel = holder.getView(R.id.tv_home_page_label);
		TextView tvHomePagePrice = holder.getView(R.id.tv_home_page_price);
		ImageView ivTopPageFlag = holder.getView(R.id.iv_top_page_flag);
		TextView tvTopPageTotal = holder.getView(R.id.tv_top_page_total);
		TextView tvTopPageTotalAmount = holder.getView(R.id.tv_top_page_total_amount);

		boolean isShowFlag = holder.getAdapterPosition() < 3;
		ViewUtils.setVisibleOrGone(ivTopPageFlag, isShowFlag);

		if (holder.getAdapterPosition() == 0) {
			ivTopPageFlag.setBackgroundResource(R.drawable.top_flag_1);
		}

		if (holder.getAdapterPosition() == 1) {
			ivTopPageFlag.setBackgroundResource(R.drawable.top_flag_2);
		}

		if (holder.getAdapterPosition() == 2) {
			ivTopPageFlag.setBackgroundResource(R.drawable.top_flag_3);
		}

		if (StringUtils.notEmpty(bean.getTitle())) {
			tvHomePageTitle.setText(bean.getTitle());
		}

		List<String> imgs = bean.getImg();
		if (ListUtils.notEmpty(imgs)) {
			ImageLoader.load(mContext, imgs.get(0), R.drawable.placeholder_home_page_type3, ivHomePageImage1);
		}

		// Each slot loads only when the list reaches that index; e.g. two URLs fill slots 1 and 2,
		// and slot 3 gets no load call.
		if (ListUtils.notEmpty(imgs) && imgs.size() > 1) {
			ImageLoader.load(mContext, imgs.get(1), R.drawable.placeholder_home_page_type3, ivHomePageImage2);
		}

		if (ListUtils.notEmpty(imgs) && imgs.size() > 2) {
			ImageLoader.load(mContext, imgs.get(2), R.drawable.placeholder_home_page_type3, ivHomePageImage3);
		}

		if (StringUtils.notEmpty(bean.getTagsName())) {
			tvHomePageLabel.setVisibility(View.VISIBLE);
			tvHomePageLabel.setText(bean.getTagsName());
		} else {
			tvHomePageLabel.setVisibility(View.GONE);
		}

		tvHomePagePrice.setText(mContext.getString(R.string.home_page_placeholder_price, bean.getPrice()));

		tvTopPageTotal.setVisibility(View.VISIBLE);
		tvTopPageTotalAmount.setVisibility(View.VISIBLE);
		tvTopPageTotalAmount.setText(mContext.getString(R.string.placeholder_yuan, bean.getTotal_amount()));
	}
}
