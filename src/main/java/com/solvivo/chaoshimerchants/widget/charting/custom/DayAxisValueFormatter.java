package com.solvivo.chaoshimerchants.widget.charting.custom;

import com.solvivo.chaoshimerchants.widget.charting.charts.MyBarChart;
import com.solvivo.chaoshimerchants.widget.charting.components.AxisBase;
import com.solvivo.chaoshimerchants.widget.charting.formatter.IAxisValueFormatter;

/**
 * X labels of the bar chart: each bar stands on a whole x (a day, or the row index), shown as
 * that number. Values outside the chart's x range get no label.
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

    private final MyBarChart chart;

    public DayAxisValueFormatter(MyBarChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value < chart.getLowestVisibleX() || value > chart.getHighestVisibleX()) {
            return "";
        }
        return String.valueOf(Math.round(value));
    }
}
