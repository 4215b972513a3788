/*
 * Holds line data sets; ChartData counts their x and y bounds when built.
 */
package com.solvivo.chaoshimerchants.widget.charting.data;

import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * The data of a line chart.
 */
public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<ILineDataSet> dataSets) {
        // A null list becomes an empty one, so all bounds are 0.
        super(dataSets);
    }
}
