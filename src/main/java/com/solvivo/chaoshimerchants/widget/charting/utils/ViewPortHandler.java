package com.solvivo.chaoshimerchants.widget.charting.utils;

import android.graphics.RectF;

/**
 * Knows the size of the chart view and the rectangle inside it where the data is drawn (the view
 * less the room for axis labels, legend and margins).
 */
public class ViewPortHandler {

    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;

    public ViewPortHandler() {
    }

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    /**
     * Places the content rectangle the given distances (pixels) inside the chart's edges.
     */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
