// Stand-in for UpdatePlugin 2.x (org.lzh.framework.updatepluginlib), written for this app; it holds only the members the app calls.
package org.lzh.framework.updatepluginlib.model;

/**
 * The latest version, as the check URL describes it.
 */
public class Update {

    private int versionCode;
    private String versionName;
    private String updateContent;
    private String updateUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * @return the URL of the apk
     */
    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
