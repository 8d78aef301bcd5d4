// Stand-in for UpdatePlugin 2.x (org.lzh.framework.updatepluginlib), written for this app; it holds only the members the app calls.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Turns the answer of the check URL into an {@link Update}.
 */
public abstract class UpdateParser {

    /**
     * Runs on a background thread.
     *
     * @param httpResponse the body of the check URL's answer
     * @return the latest version, or null for none
     */
    public abstract Update parse(String httpResponse) throws Exception;
}
