package com.solvivo.chaoshimerchants.widget.charting.data;

import android.graphics.Color;

import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * A series drawn as vertical bars, one per entry.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** colour of the full-height column behind each bar, when the chart draws bar shadows */
    public void setBarShadowColor(int color) {
        mBarShadowColor = color;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }
}
