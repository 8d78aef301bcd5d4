// Stand-in for UpdatePlugin 2.x (org.lzh.framework.updatepluginlib), written for this app; it holds only the members the app calls.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one update check with the settings of {@link UpdateConfig}: fetch and parse the check URL,
 * and for a newer version code than the installed one ask, download the apk and install it, as
 * the strategy says.
 */
public class UpdateBuilder {

    private static final String TAG = "UpdateBuilder";

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    /**
     * Checks on a background thread; the dialogs show on the given activity.
     */
    public void check(Activity activity) {
        UpdateConfig config = UpdateConfig.getConfig();
        new Thread(() -> {
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                fetch(config.mUrl, body, null);
                Update update = config.mUpdateParser.parse(body.toString("UTF-8"));
                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                if (update != null && update.getVersionCode() > PackageInfoCompat.getLongVersionCode(packageInfo)) {
                    activity.runOnUiThread(() -> onNewVersion(activity, config.mUpdateStrategy, update));
                }
            } catch (Exception e) {
                // A failure in fetching, parsing or reading the package info is only logged here
                // and the user sees nothing, while the library hands check errors to a check
                // callback.
                Log.w(TAG, "update check failed", e);
            }
        }).start();
    }

    private static void onNewVersion(Activity activity, UpdateStrategy strategy, Update update) {
        if (activity.isFinishing()) {
            return;
        }
        if (!strategy.isShowUpdateDialog(update)) {
            download(activity, strategy, update);
            return;
        }
        // Both buttons are always offered and the dialog can be dismissed, even for an update the
        // library would treat as forced, where it leaves out the way to put the update off.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + update.getVersionName())
                .setMessage(update.getUpdateContent())
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, strategy, update))
                .setNegativeButton("以后再说", null)
                .show();
    }

    private static void download(Activity activity, UpdateStrategy strategy, Update update) {
        ProgressDialog progressDialog = strategy.isShowDownloadDialog() ? new ProgressDialog(activity) : null;
        if (progressDialog != null) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("正在下载");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        File apk = new File(activity.getExternalCacheDir(), "update.apk");
        new Thread(() -> {
            boolean downloaded = save(update.getUpdateUrl(), apk, progressDialog);
            activity.runOnUiThread(() -> onDownloaded(activity, strategy, progressDialog, downloaded ? apk : null));
        }).start();
    }

    private static boolean save(String url, File file, ProgressDialog progressDialog) {
        try (OutputStream out = new FileOutputStream(file)) {
            fetch(url, out, progressDialog);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "apk download failed", e);
            return false;
        }
    }

    private static void onDownloaded(Activity activity, UpdateStrategy strategy, ProgressDialog progressDialog, File apk) {
        if (activity.isFinishing()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (apk == null) {
            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
        } else if (strategy.isAutoInstall()) {
            install(activity, apk);
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("下载完成")
                    .setPositiveButton("安装", (dialog, which) -> install(activity, apk))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    private static void install(Activity activity, File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".updateInstallProvider", apk)
                : Uri.fromFile(apk);
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * Copies the body of a GET on url to out, setting the dialog's progress in percent if given.
     */
    private static void fetch(String url, OutputStream out, ProgressDialog progressDialog) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            int length = connection.getContentLength();
            byte[] buffer = new byte[8192];
            long total = 0;
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
                total += count;
                if (progressDialog != null && length > 0) {
                    progressDialog.setProgress((int) (total * 100 / length));
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}
