package com.solvivo.chaoshimerchants.widget.charting.data;

import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * The data of a bar chart, with the width of its bars.
 */
public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /**
     * Width of each bar in x-axis units: 1 makes bars one x step apart touch, 0.2 leaves them thin.
     */
    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
