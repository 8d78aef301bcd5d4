// Stand-in for UpdatePlugin 2.x (org.lzh.framework.updatepluginlib), written for this app; it holds only the members the app calls.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;

/**
 * The app-wide update settings, set once (in the Application) and used by {@link UpdateBuilder}.
 */
public class UpdateConfig {

    private static final UpdateConfig sConfig = new UpdateConfig();
    String mUrl;
    UpdateParser mUpdateParser;
    UpdateStrategy mUpdateStrategy;

    public static UpdateConfig getConfig() {
        return sConfig;
    }

    /**
     * @param url fetched with GET; its answer goes to the parser
     */
    public UpdateConfig url(String url) {
        mUrl = url;
        return this;
    }

    public UpdateConfig jsonParser(UpdateParser updateParser) {
        mUpdateParser = updateParser;
        return this;
    }

    public UpdateConfig strategy(UpdateStrategy updateStrategy) {
        mUpdateStrategy = updateStrategy;
        return this;
    }
}
