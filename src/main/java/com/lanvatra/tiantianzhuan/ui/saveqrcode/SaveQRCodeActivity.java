/*
 * Draws a QR code for a fixed URL once, during view setup, and shows it. Tapping save writes that
 * same bitmap as a PNG into the shared pictures folder. mQRCode is the only link between showing
 * and saving, so initView must run before any save. A failed write shows an error toast and stops.
 * Otherwise the file goes to the media scanner and a done toast follows.
 */
package com.lanvatra.tiantianzhuan.ui.saveqrcode;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.ImageView;

import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.base.BaseActivity;
import com.lanvatra.tiantianzhuan.util.QRCodeUtil;
import com.lanvatra.tiantianzhuan.util.SizeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 公众号: the official account's QR code, which the user saves to the pictures and scans in WeChat.
 */
public class SaveQRCodeActivity extends BaseActivity {
    private static final String OFFICIAL_ACCOUNT_URL = "http://api.tasksite.example/official-account";
    private Bitmap mQRCode;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_save_qr_code;
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarTitle(R.id.tv_action_bar_title, R.string.mine_official_accounts);
        // 200 dp is converted to pixels for the device, so the code keeps the same on-screen size
        // across screen densities.
        mQRCode = QRCodeUtil.createQRCodeBitmap(OFFICIAL_ACCOUNT_URL, SizeUtils.dp2px(200));
        ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(mQRCode);
        findViewById(R.id.tv_save).setOnClickListener(v -> saveQRCode());
    }

    private void saveQRCode() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "official_account_qr_code.png");
        // mkdirs creates the pictures folder if it is missing. Its result is not checked, so a
        // failure surfaces as the IOException caught below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            mQRCode.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            showToast(R.string.save_qr_code_failed);
            return;
        }
        // lets the gallery list the new picture
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);
        showToast(R.string.save_qr_code_done);
    }
}
