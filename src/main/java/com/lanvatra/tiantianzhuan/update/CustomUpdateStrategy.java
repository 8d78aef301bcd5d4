/*
 * Configures the update plugin by overriding UpdateStrategy: a downloaded update is never
 * installed automatically, and both the download dialog and the update dialog are shown.
 */
package com.lanvatra.tiantianzhuan.update;

import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * 自定义更新策略
 */

public class CustomUpdateStrategy extends UpdateStrategy {

    /**
     * 是否自动安装
     *
     * @return
     */
    @Override
    public boolean isAutoInstall() {
        return false;
    }

    /**
     * 是否弹出下载提示对话框
     *
     * @return
     */
    @Override
    public boolean isShowDownloadDialog() {
        return true;
    }

    /**
     * Returns true whatever the Update holds, so the update dialog is shown for every update the
     * plugin reports.
     */
    @Override
    public boolean isShowUpdateDialog(Update update) {
        return true;
    }
}
