// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the app's calls.
package org.lzh.framework.updatepluginlib.base;

import android.content.Context;

/**
 * Fetches the check URL. The library makes it from its class (so it needs a public no-argument constructor) and
 * calls {@link #check} off the main thread.
 */
public abstract class CheckWorker {

    private Context context;

    /** The application context, for workers that send the app's own details. */
    protected Context getContext() {
        return context;
    }

    public final void attach(Context context) {
        this.context = context;
    }

    /** Requests the URL and returns the response body. */
    protected abstract String check(String url) throws Exception;

    public final String run(String url) throws Exception {
        return check(url);
    }
}
