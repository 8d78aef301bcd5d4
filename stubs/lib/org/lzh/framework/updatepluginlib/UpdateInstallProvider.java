// Stand-in for UpdatePlugin 2.x (org.lzh.framework.updatepluginlib), written for this app; it holds only the members the app calls.
package org.lzh.framework.updatepluginlib;

import androidx.core.content.FileProvider;

/**
 * Hands the downloaded apk to the package installer as a content Uri (API 24+). Declared in the
 * manifest with the authority "<package>.updateInstallProvider" and the paths in
 * res/xml/update_install_paths.xml.
 */
public class UpdateInstallProvider extends FileProvider {
}
