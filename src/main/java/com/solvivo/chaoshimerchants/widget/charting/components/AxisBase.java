package com.solvivo.chaoshimerchants.widget.charting.components;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.solvivo.chaoshimerchants.widget.charting.formatter.IAxisValueFormatter;
import com.solvivo.chaoshimerchants.widget.charting.utils.Utils;

/**
 * What the x and y axes share: the range they show, the values that get a label (and a grid
 * line), and how those are drawn.
 */
public abstract class AxisBase {

    private boolean mEnabled = true;
    private int mTextColor = Color.BLACK;
    private float mTextSize = Utils.convertDpToPixel(10f);
    private Typeface mTypeface;
    private boolean mDrawGridLines = true;
    private int mGridColor = Color.GRAY;
    private int mAxisLineColor = Color.GRAY;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity;
    private IAxisValueFormatter mValueFormatter;

    protected float mAxisMinimum;
    protected float mAxisMaximum;
    /** the values that get a label, from the last calculate */
    private float[] mEntries = new float[0];
    /** decimals the default label format shows, from the label interval */
    private int mDecimals;

    /** A disabled axis draws no labels, line or grid lines and takes no room. */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** size in dp; 0 makes the labels take no room */
    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(size);
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /**
     * With force the axis shows exactly count labels, evenly from its minimum to its maximum.
     * Otherwise about count labels at a round interval (1, 2 or 5 times a power of ten). The
     * count is kept within 2 and 25.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    /** The smallest interval between two labels when the count is not forced. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public float[] getEntries() {
        return mEntries;
    }

    /**
     * Sets the range shown for the data's bounds and works out the labelled values.
     */
    public abstract void calculate(float dataMin, float dataMax);

    protected void computeLabels() {
        double range = mAxisMaximum - mAxisMinimum;
        if (range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[0];
            return;
        }
        double interval;
        if (mForceLabels) {
            interval = range / (mLabelCount - 1);
            mEntries = new float[mLabelCount];
            for (int i = 0; i < mLabelCount; i++) {
                mEntries[i] = (float) (mAxisMinimum + i * interval);
            }
        } else {
            double raw = Math.max(range / mLabelCount, mGranularity);
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double fraction = raw / magnitude;
            interval = (fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10) * magnitude;
            double first = Math.ceil(mAxisMinimum / interval) * interval;
            int n = (int) Math.floor((mAxisMaximum - first) / interval + 1e-6) + 1;
            mEntries = new float[Math.max(n, 0)];
            for (int i = 0; i < mEntries.length; i++) {
                mEntries[i] = (float) (first + i * interval);
            }
        }
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        return Utils.formatNumber(value, mDecimals, true);
    }

    /** Sets the paint up for this axis' labels. */
    public void applyTextStyle(Paint paint) {
        paint.setColor(mTextColor);
        paint.setTextSize(mTextSize);
        paint.setTypeface(mTypeface);
    }

    /** Height of one label line in pixels, 0 for text size 0. */
    public float getTextHeight() {
        return mTextSize;
    }
}
