// Stand-in for UpdatePlugin 2.x (org.lzh.framework.updatepluginlib), written for this app; it holds only the members the app calls.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Decides which dialogs the update flow shows and whether the downloaded apk installs at once.
 */
public abstract class UpdateStrategy {

    /**
     * @return true to ask the user before downloading, false to download at once
     */
    public abstract boolean isShowUpdateDialog(Update update);

    /**
     * @return true to install the downloaded apk at once, false to ask the user first
     */
    public abstract boolean isAutoInstall();

    /**
     * @return true to show the download progress in a dialog
     */
    public abstract boolean isShowDownloadDialog();
}
