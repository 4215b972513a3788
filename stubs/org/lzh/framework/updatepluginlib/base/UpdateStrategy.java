// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Which steps of the update ask the user. */
public abstract class UpdateStrategy {

    /** Whether to show the "new version" dialog ({@link CheckNotifier}); false starts the download at once. */
    public abstract boolean isShowUpdateDialog(Update update);

    /** Whether the download reports its progress through the {@link DownloadNotifier}. */
    public abstract boolean isShowDownloadDialog();

    /** Whether the downloaded file is installed at once, without the {@link InstallNotifier} dialog. */
    public abstract boolean isAutoInstall();
}
