/*
 * Builds invite posters in three styles, each with a full-size background image, a thumbnail and a
 * QR code, and shares the selected poster as an image to a WeChat chat. Loading happens in two
 * chained steps. initData asks the presenter for the image list, and onGetImages loads up to three
 * styles and then requests the invite URL. onGetInviteUrl draws one QR code into all three posters
 * and selects style 1. Selecting a style snapshots its poster layout into a bitmap once and points
 * mSelectedStyleBitmap at it for sharing, and onDestroy recycles all the bitmaps.
 */
package com.lanvatra.tiantianzhuan.ui.invite;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseMutilStatusMvpActivity;
import com.lanvatra.tiantianzhuan.bean.InviteBean;
import com.lanvatra.tiantianzhuan.bean.InviteImagesBean;
import com.lanvatra.tiantianzhuan.util.BitmapUtils;
import com.lanvatra.tiantianzhuan.util.DeviceUtils;
import com.lanvatra.tiantianzhuan.util.ListUtils;
import com.lanvatra.tiantianzhuan.util.LoadBitmapThread;
import com.lanvatra.tiantianzhuan.util.QRCodeUtil;
import com.lanvatra.tiantianzhuan.util.StringUtils;
import com.lanvatra.tiantianzhuan.util.ViewUtils;
import com.lanvatra.tiantianzhuan.widget.image.ImageLoader;
import com.lanvatra.tiantianzhuan.wx.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.List;

public class InviteActivity extends BaseMutilStatusMvpActivity<InvitePresenter, InviteModel>
        implements InviteContract.IView, View.OnClickListener {

    @BindView(R.id.ll_invite_content)
    LinearLayout mLlContent;
    @BindView(R.id.iv_invite_style1)
    ImageView mIvStyle1;
    @BindView(R.id.iv_invite_style1_selected)
    ImageView mIvStyle1Selected;
    @BindView(R.id.iv_invite_style1_normal)
    ImageView mIvStyle1Normal;
    @BindView(R.id.iv_invite_style1_qrcode)
    ImageView mIvStyle1QrCode;
    @BindView(R.id.cl_invite_style1)
    ConstraintLayout mClStyle1;
    @BindView(R.id.iv_invite_style2)
    ImageView mIvStyle2;
    @BindView(R.id.iv_invite_style2_selected)
    ImageView mIvStyle2Selected;
    @BindView(R.id.iv_invite_style2_normal)
    ImageView mIvStyle2Normal;
    @BindView(R.id.iv_invite_style2_qrcode)
    ImageView mIvStyle2QrCode;
    @BindView(R.id.cl_invite_style2)
    ConstraintLayout mClStyle2;
    @BindView(R.id.iv_invite_style3)
    ImageView mIvStyle3;
    @BindView(R.id.iv_invite_style3_selected)
    ImageView mIvStyle3Selected;
    @BindView(R.id.iv_invite_style3_normal)
    ImageView mIvStyle3Normal;
    @BindView(R.id.iv_invite_style3_qrcode)
    ImageView mIvStyle3QrCode;
    @BindView(R.id.cl_invite_style3)
    ConstraintLayout mClStyle3;
    @BindView(R.id.tv_invite_share)
    TextView mTvShare;

    /**
     * Snapshots of each style's poster layout; each stays null until its style is first selected
     * and is reused after that.
     */
    private Bitmap mStyle1Bitmap;
    private Bitmap mStyle2Bitmap;
    private Bitmap mStyle3Bitmap;
    /**
     * Refers to one of the three snapshots above rather than a separate bitmap; it stays null
     * until a style is selected, which first happens after a successful invite URL response.
     */
    private Bitmap mSelectedStyleBitmap;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BitmapUtils.recycle(mStyle1Bitmap);
        BitmapUtils.recycle(mStyle2Bitmap);
        BitmapUtils.recycle(mStyle3Bitmap);
        BitmapUtils.recycle(mSelectedStyleBitmap);
    }

    @Override
    public boolean isStatusBarLightMode() {
        return DeviceUtils.isSDKVersion23AndAbove();
    }

    @Override
    protected View getNormalView() {
        return mLlContent;
    }

    @Override
    public void retry() {
        // Retry repeats only the invite URL request, not the image list request.
        super.retry();
        getInviteUrl();
    }

    @Override
    public void initView() {
        super.initView();
        mIvStyle1Normal.setOnClickListener(this);
        mIvStyle2Normal.setOnClickListener(this);
        mIvStyle3Normal.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionBarTitle(R.id.tv_action_bar_title, R.string.invite_title);
        getImages();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_invite_style1_normal:
                setStyleSelected(1);
                break;
            case R.id.iv_invite_style2_normal:
                setStyleSelected(2);
                break;
            case R.id.iv_invite_style3_normal:
                setStyleSelected(3);
                break;
            case R.id.tv_invite_share:
                share();
                break;
            default:
                break;
        }
    }

    /**
     * For style n, only poster n and its selection marker remain visible: style 2, for example,
     * hides posters 1 and 3 and shows poster 2 with its marker. Any value outside 1 to 3 hides all
     * three posters and leaves mSelectedStyleBitmap unchanged.
     */
    private void setStyleSelected(int style) {
        ViewUtils.setIsVisible(mClStyle1, style == 1);
        ViewUtils.setIsVisible(mIvStyle1Selected, style == 1);
        if (style == 1) {
            // The snapshot is taken only once, so later changes to the poster's images do not
            // reach it; the poster is made visible just before the snapshot is taken.
            if (mStyle1Bitmap == null) {
                mStyle1Bitmap = ViewUtils.createBitmap(mClStyle1);
            }
            mSelectedStyleBitmap = mStyle1Bitmap;
        }
        ViewUtils.setIsVisible(mClStyle2, style == 2);
        ViewUtils.setIsVisible(mIvStyle2Selected, style == 2);
        if (style == 2) {
            if (mStyle2Bitmap == null) {
                mStyle2Bitmap = ViewUtils.createBitmap(mClStyle2);
            }
            mSelectedStyleBitmap = mStyle2Bitmap;
        }
        ViewUtils.setIsVisible(mClStyle3, style == 3);
        ViewUtils.setIsVisible(mIvStyle3Selected, style == 3);
        if (style == 3) {
            if (mStyle3Bitmap == null) {
                mStyle3Bitmap = ViewUtils.createBitmap(mClStyle3);
            }
            mSelectedStyleBitmap = mStyle3Bitmap;
        }
    }

    private void getImages() {
        if (mPresenter == null) {
            return;
        }
        // This loading state is cleared either in onGetImages when the request fails or in
        // onGetInviteUrl after the chained URL request.
        showLoading();
        mPresenter.getImages();
    }

    @Override
    public void onGetImages(boolean success, List<InviteImagesBean.ListBean> list) {
        if (success) {

            // Entries map to styles by position: index 0 to style 1, 1 to style 2 and 2 to style
            // 3. Extra entries are ignored, and a missing entry leaves its style without images,
            // so a two-entry list fills only styles 1 and 2.
            if (ListUtils.notEmpty(list)) {
                if (list.size() > 0) {
                    // The full-size image is fetched on its own thread; the ImageView update is
                    // posted through runOnUiThread because the listener may run on that thread. A
                    // failed download leaves the image empty.
                    new LoadBitmapThread(list.get(0).getImage_max(), new LoadBitmapThread.LoadBitmapListener() {
                        @Override
                        public void onLoadBitmap(boolean success, final Bitmap bitmap) {
                            if (success) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIvStyle1.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        }
                    }).start();

                    ImageLoader.load(mContext, list.get(0).getImage_min(), mIvStyle1Normal);
                }
                if (list.size() > 1) {
                    new LoadBitmapThread(list.get(1).getImage_max(), new LoadBitmapThread.LoadBitmapListener() {
                        @Override
                        public void onLoadBitmap(boolean success, final Bitmap bitmap) {
                            if (success) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIvStyle2.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        }
                    }).start();
                    ImageLoader.load(mContext, list.get(1).getImage_min(), mIvStyle2Normal);
                }
                if (list.size() > 2) {
                    new LoadBitmapThread(list.get(2).getImage_max(), new LoadBitmapThread.LoadBitmapListener() {
                        @Override
                        public void onLoadBitmap(boolean success, final Bitmap bitmap) {
                            if (success) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIvStyle3.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        }
                    }).start();
                    ImageLoader.load(mContext, list.get(2).getImage_min(), mIvStyle3Normal);
                }
            }
            // The invite URL is requested even for an empty list, with no new showLoading because
            // the one from getImages is still showing.
            mPresenter.getInviteUrl();
        } else {
            // When the image request fails, loading is hidden and the invite URL is never
            // requested.
            hideLoading();
        }
    }

    private void getInviteUrl() {
        if (mPresenter == null) {
            return;
        }
        showLoading();
        mPresenter.getInviteUrl();
    }

    @Override
    public void onGetInviteUrl(boolean success, InviteBean bean) {
        hideLoading();
        if (success) {
            // An empty URL shows the empty state, and a failed request shows the error state, from
            // which retry requests the URL again.
            if (StringUtils.notEmpty(bean.getUrl())) {

                // A single QR bitmap, sized from the invite_poster_width dimension, is shared by
                // all three posters.
                Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(bean.getUrl(), (int) getResources().getDimension(R.dimen.invite_poster_width));
                mIvStyle1QrCode.setImageBitmap(bitmap);
                mIvStyle2QrCode.setImageBitmap(bitmap);
                mIvStyle3QrCode.setImageBitmap(bitmap);
                // Style 1 becomes the default only after the QR codes are set, so its snapshot
                // includes one.
                setStyleSelected(1);
            } else {
                showEmpty();
            }
        } else {
            showError();
        }
    }

    private void share() {
        shareToWxFriends();
    }

    private void shareToWxFriends() {
        // Sharing needs a snapshot, which exists only once a style has been selected, so a tap
        // before then does nothing. WXSceneSession sends the image to a chat.
        if (mSelectedStyleBitmap != null) {
            WxUtils.getInstance().shareImageToWx(mSelectedStyleBitmap, SendMessageToWX.Req.WXSceneSession);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_invite;
    }
}
