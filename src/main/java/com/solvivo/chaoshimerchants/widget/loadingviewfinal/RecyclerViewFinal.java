package com.solvivo.chaoshimerchants.widget.loadingviewfinal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * RecyclerView with header and footer views and load-more paging. The adapter given to
 * setAdapter is shown inside a HeaderAndFooterRecyclerViewAdapter.
 * <p>
 * While setHasLoadMore(true), a footer offers the next page: scrolling to the end of the list
 * (its own scrolling, or a ScrollView it sits in) or tapping the footer calls loadMore once; the
 * next call waits for onLoadMoreComplete.
 */
public class RecyclerViewFinal extends RecyclerView {

    private static final String TEXT_LOAD_MORE = "点击加载更多";
    private static final String TEXT_LOADING = "加载中...";

    private final HeaderAndFooterRecyclerViewAdapter mAdapter = new HeaderAndFooterRecyclerViewAdapter();
    private final TextView mLoadMoreView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mHasLoadMore;
    private boolean mLoadingMore;
    /**
     * The scrolling parent whose scroll listener this view set, if any.
     */
    private View mScrollingParent;

    public RecyclerViewFinal(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewFinal(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFinal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLoadMoreView = new TextView(context);
        mLoadMoreView.setGravity(Gravity.CENTER);
        mLoadMoreView.setTextColor(Color.parseColor("#999999"));
        mLoadMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mLoadMoreView.setText(TEXT_LOAD_MORE);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        mLoadMoreView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mLoadMoreView.setOnClickListener(v -> startLoadMore());

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is 0 after a layout; only a real scroll down loads more.
                if (dy > 0 && isEndShown()) {
                    startLoadMore();
                }
            }
        });
    }

    /**
     * Shows the given adapter's rows between the header and footer views.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mAdapter.setAdapter(adapter);
        super.setAdapter(mAdapter);
    }

    /**
     * Inside a ScrollView the height is unspecified: every row is laid out and the ScrollView
     * scrolls them (the size hint such a measure carries would cut the list after a screenful).
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setOnItemClickListener(HeaderAndFooterRecyclerViewAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void addHeaderView(View view) {
        mAdapter.addHeaderView(view);
    }

    public void addFooterView(View view) {
        mAdapter.addFooterView(view);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        if (isAttachedToWindow()) {
            followScrollingParent();
        }
    }

    /**
     * true shows the load-more footer under the rows; false removes it and no page is asked for.
     */
    public void setHasLoadMore(boolean hasLoadMore) {
        mHasLoadMore = hasLoadMore;
        if (hasLoadMore) {
            // The footer stays last, below the caller's footers.
            mAdapter.removeFooterView(mLoadMoreView);
            mAdapter.addFooterView(mLoadMoreView);
        } else {
            mAdapter.removeFooterView(mLoadMoreView);
        }
    }

    /**
     * Ends the running load; the next scroll to the end (or tap on the footer) loads again.
     */
    public void onLoadMoreComplete() {
        mLoadingMore = false;
        mLoadMoreView.setText(TEXT_LOAD_MORE);
    }

    private void startLoadMore() {
        if (!mHasLoadMore || mLoadingMore || mOnLoadMoreListener == null) {
            return;
        }
        mLoadingMore = true;
        mLoadMoreView.setText(TEXT_LOADING);
        mOnLoadMoreListener.loadMore();
    }

    /**
     * The list cannot scroll further down and its bottom edge is on screen (inside every
     * scrolling parent).
     */
    private boolean isEndShown() {
        if (!isShown() || canScrollVertically(1)) {
            return false;
        }
        Rect visible = new Rect();
        return getLocalVisibleRect(visible) && visible.bottom >= getHeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        followScrollingParent();
    }

    /**
     * A list inside a ScrollView does not scroll itself; for load-more the nearest scrolling
     * parent's scroll is followed instead.
     */
    private void followScrollingParent() {
        if (mOnLoadMoreListener == null || mScrollingParent != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView) {
                mScrollingParent = (View) parent;
                mScrollingParent.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    if (scrollY > oldScrollY && isEndShown()) {
                        startLoadMore();
                    }
                });
                return;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mScrollingParent != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollingParent.setOnScrollChangeListener(null);
            mScrollingParent = null;
        }
        super.onDetachedFromWindow();
    }
}
