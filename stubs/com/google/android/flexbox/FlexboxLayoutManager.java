// Stand-in for the flexbox-layout library (com.google.android.flexbox), written from the app's calls.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the items out left to right at their own (wrap_content) width; with {@link FlexWrap#WRAP} an item that
 * doesn't fit the rest of the row starts a new row below the tallest item of the row before. All items are laid
 * out (the lists are short chip lists); when vertical scrolling is on, the rows scroll within the view.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private final int mFlexWrap;
    private int mScrollOffset;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
        this(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    /**
     * The flexDirection argument is ignored here, so items always run left to right in rows; the
     * library lays them out along the direction it is given, such as columns.
     */
    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        mFlexWrap = flexWrap;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            mScrollOffset = 0;
            mContentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidthMode() == View.MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : getWidth() - getPaddingRight();
        int x = left;
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        Rect insets = new Rect();
        // Every item is bound, measured and laid out on each pass, not only those in view, and
        // none is recycled on scroll as in the library.
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            calculateItemDecorationsForChild(child, insets);
            int usedW = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + insets.left + insets.right;
            int usedH = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
            int childWidth = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width;
            child.measure(getChildMeasureSpec(getWidth(), getWidthMode(), usedW, childWidth, false),
                    getChildMeasureSpec(getHeight(), getHeightMode(), usedH, lp.height, canScrollVertically()));
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (mFlexWrap == FlexWrap.WRAP && x > left && x + w > right) {
                x = left;
                rowTop += rowHeight;
                rowHeight = 0;
            }
            int top = rowTop - mScrollOffset;
            layoutDecoratedWithMargins(child, x, top, x + w, top + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        mContentHeight = rowTop + rowHeight + getPaddingBottom();
        // after the data shrank, don't stay scrolled past the end
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        if (mScrollOffset > maxOffset) {
            offsetChildrenVertical(mScrollOffset - maxOffset);
            mScrollOffset = maxOffset;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, mScrollOffset + dy));
        int consumed = target - mScrollOffset;
        offsetChildrenVertical(-consumed);
        mScrollOffset = target;
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }
}
