// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.model.Update;

/** Makes the callback that shows the progress of one download (a dialog, a notification...). */
public abstract class DownloadNotifier {

    public abstract DownloadCallback create(Update update, Activity activity);
}
