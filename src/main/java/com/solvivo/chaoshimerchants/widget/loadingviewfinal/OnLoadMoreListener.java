package com.solvivo.chaoshimerchants.widget.loadingviewfinal;

/**
 * Asks for the next page. Called once per load; RecyclerViewFinal.onLoadMoreComplete allows the
 * next one.
 */
public interface OnLoadMoreListener {

    void loadMore();
}
