// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The refresh layout as its listener sees it. */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Starts a refresh as a pull would; false when one is already running. */
    boolean autoRefresh();

    /** Ends the running refresh. */
    RefreshLayout finishRefresh(boolean success);
}
