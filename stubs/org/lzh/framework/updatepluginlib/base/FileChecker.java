// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

/** Checks the update file before a download (may it be reused?) and before the install (is it whole?). */
public abstract class FileChecker {

    protected File file;

    public final void attach(File file) {
        this.file = file;
    }

    /** True when the file already downloaded is valid, so the download is skipped. */
    protected abstract boolean onCheckBeforeDownload() throws Exception;

    /** Throws when the downloaded file must not be installed. */
    protected abstract void onCheckBeforeInstall() throws Exception;

    public final boolean checkBeforeDownload() {
        try {
            return file.exists() && onCheckBeforeDownload();
        } catch (Exception e) {
            return false;
        }
    }

    public final void checkBeforeInstall() throws Exception {
        onCheckBeforeInstall();
    }
}
