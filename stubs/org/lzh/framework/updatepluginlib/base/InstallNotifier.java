// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

/** Asks the user to install the downloaded file. */
public abstract class InstallNotifier {

    protected UpdateBuilder builder;
    protected Update update;
    protected File file;

    public final void attach(UpdateBuilder builder, Update update, File file) {
        this.builder = builder;
        this.update = update;
        this.file = file;
    }

    /** The dialog to show on the activity in front, or null when this notifier shows nothing. */
    public abstract Dialog create(Activity activity);

    /** The user wants it installed: opens the system installer. */
    public final void sendToInstall() {
        builder.install(file);
    }

    /** The user put the install off. */
    public final void sendUserCancel() {
        builder.cancel(update);
    }
}
