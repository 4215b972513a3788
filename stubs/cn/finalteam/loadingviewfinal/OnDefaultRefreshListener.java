// Stand-in for the LoadingViewFinal pull-to-refresh library (cn.finalteam.loadingviewfinal), written from the app's calls.
package cn.finalteam.loadingviewfinal;

import android.view.View;

/**
 * Refresh callback of {@link PtrFrameLayout}: a pull may start only while the content is scrolled to its top.
 */
public abstract class OnDefaultRefreshListener {

    /** Whether a pull-down may start now: the content cannot scroll further up. */
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content) {
        return content == null || !content.canScrollVertically(-1);
    }

    /** Called when a pull is released past the header, or by {@link PtrFrameLayout#autoRefresh(boolean)}. */
    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
