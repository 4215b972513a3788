package com.solvivo.chaoshimerchants.widget.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.solvivo.chaoshimerchants.widget.charting.data.BarData;
import com.solvivo.chaoshimerchants.widget.charting.data.BarEntry;
import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.charting.highlight.Highlight;
import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.IBarDataSet;
import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.IDataSet;
import com.solvivo.chaoshimerchants.widget.charting.utils.Transformer;

/**
 * Bar chart: each entry is a vertical bar of the data's bar width centred on its x, from 0 to
 * its y. A highlighted bar is darkened by the set's highlight alpha.
 */
public class MyBarChart extends AxisChart<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private final RectF mBarRect = new RectF();

    public MyBarChart(Context context) {
        super(context);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    /** When true, a full-height column in the set's shadow colour is drawn behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Value texts go above the bar's end when true, just inside it when false. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /**
     * The pixel rectangle of the entry's bar; empty when the entry is in none of the data sets.
     */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        int index = mData == null ? -1 : mData.getIndexOfDataSetWith(e);
        if (index < 0) {
            outputRect.setEmpty();
            return;
        }
        Transformer t = getTransformer(mData.getDataSetByIndex(index).getAxisDependency());
        barRect(t, e, outputRect);
    }

    private void barRect(Transformer t, Entry e, RectF out) {
        float half = mData.getBarWidth() / 2f;
        out.set(t.pixelX(e.getX() - half), t.pixelY(Math.max(e.getY(), 0f)),
                t.pixelX(e.getX() + half), t.pixelY(Math.min(e.getY(), 0f)));
    }

    /** Each bar keeps its whole x step, so the outer bars stand clear of the axes. */
    @Override
    protected float getXPadding() {
        return Math.max(mData.getBarWidth() / 2f, 0.5f);
    }

    @Override
    protected void drawData(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            Transformer t = transformerFor(set.getAxisDependency());
            for (BarEntry e : set.getValues()) {
                barRect(t, e, mBarRect);
                if (mDrawBarShadow) {
                    mRenderPaint.setColor(set.getBarShadowColor());
                    c.drawRect(mBarRect.left, r.top, mBarRect.right, r.bottom, mRenderPaint);
                }
                mRenderPaint.setColor(set.getColor());
                c.drawRect(mBarRect, mRenderPaint);
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas c, Highlight h, Entry e) {
        IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        barRect(transformerFor(set.getAxisDependency()), e, mBarRect);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(Color.BLACK);
        mRenderPaint.setAlpha(set.getHighLightAlpha());
        c.drawRect(mBarRect, mRenderPaint);
        mRenderPaint.setAlpha(255);
    }

    @Override
    protected float getValueBaseline(IDataSet<? extends Entry> set, Entry e, float py) {
        // Above the end of the bar, or just inside it; a negative bar ends at its bottom.
        boolean outward = mDrawValueAboveBar == (e.getY() >= 0f);
        return outward ? py - mLabelOffset : py + set.getValueTextSize() + mLabelOffset;
    }
}
