// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateParser;

/** What every update check shares: the check URL, how its answer is read, and the dialogs. */
public class UpdateConfig {

    private static final UpdateConfig DEFAULT = new UpdateConfig();

    private String url;
    private UpdateParser updateParser;
    private CheckNotifier checkNotifier;
    private InstallNotifier installNotifier;

    /** The app-wide config. */
    public static UpdateConfig getConfig() {
        return DEFAULT;
    }

    public UpdateConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateConfig setCheckNotifier(CheckNotifier checkNotifier) {
        this.checkNotifier = checkNotifier;
        return this;
    }

    public UpdateConfig setInstallNotifier(InstallNotifier installNotifier) {
        this.installNotifier = installNotifier;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public UpdateParser getUpdateParser() {
        return updateParser;
    }

    public CheckNotifier getCheckNotifier() {
        return checkNotifier;
    }

    public InstallNotifier getInstallNotifier() {
        return installNotifier;
    }
}
