// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Turns the check URL's response into an {@link Update}. */
public abstract class UpdateParser {

    public abstract Update parse(String httpResponse) throws Exception;
}
