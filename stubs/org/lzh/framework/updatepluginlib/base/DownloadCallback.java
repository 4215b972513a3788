// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

/** Progress of the update's download; called on the main thread. */
public interface DownloadCallback {

    void onDownloadStart();

    /** total is -1 when the server sends no length. */
    void onDownloadProgress(long current, long total);

    void onDownloadComplete(File file);

    void onDownloadError(Throwable t);
}
