// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Decides whether the parsed {@link Update} is newer than the running app. */
public interface UpdateChecker {

    boolean check(Update update) throws Exception;
}
