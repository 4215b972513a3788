// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

/** Tells the user a new version is there, and passes the answer back. */
public abstract class CheckNotifier {

    protected UpdateBuilder builder;
    protected Update update;

    public final void attach(UpdateBuilder builder, Update update) {
        this.builder = builder;
        this.update = update;
    }

    /** The dialog to show on the activity in front, or null when this notifier shows nothing. */
    public abstract Dialog create(Activity activity);

    /** The user wants the update: download it. */
    public final void sendDownloadRequest() {
        builder.download(update);
    }

    /** The user put the update off. */
    public final void sendUserCancel() {
        builder.cancel(update);
    }
}
