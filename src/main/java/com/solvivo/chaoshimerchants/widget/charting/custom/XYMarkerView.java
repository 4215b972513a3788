/*
 * Marker bubble that, on each highlight, writes the entry's x through the given x formatter and
 * its y as a whole number, then sits with its bottom centre on the point. The chart calls
 * refreshContent before drawing, so getOffset reads the resized marker.
 */
package com.solvivo.chaoshimerchants.widget.charting.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.charting.charts.AxisChart;
import com.solvivo.chaoshimerchants.widget.charting.components.AxisBase;
import com.solvivo.chaoshimerchants.widget.charting.components.MarkerView;
import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.charting.formatter.IAxisValueFormatter;
import com.solvivo.chaoshimerchants.widget.charting.highlight.Highlight;
import com.solvivo.chaoshimerchants.widget.charting.utils.MPPointF;
import com.solvivo.chaoshimerchants.widget.charting.utils.Utils;

/**
 * Bubble showing the highlighted entry's x (through the x-axis formatter) and y, above the
 * point. Uses the charting_marker_view layout.
 */
@SuppressLint("ViewConstructor")
public class XYMarkerView extends MarkerView {

    private final TextView tvContent;
    private final IAxisValueFormatter xAxisValueFormatter;

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.charting_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        View chart = getChartView();
        // With no chart attached, or a chart that is not an AxisChart, the formatter receives a
        // null axis.
        AxisBase xAxis = chart instanceof AxisChart ? ((AxisChart<?>) chart).getXAxis() : null;
        tvContent.setText("x: " + xAxisValueFormatter.getFormattedValue(e.getX(), xAxis)
                + ", y: " + Utils.formatNumber(e.getY(), 0, true));
        // Called after setText so the marker is measured again for the new text before getOffset
        // uses its size.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moved up by the full height so the bubble's bottom edge touches the point: a 40 px tall
        // marker at y 200 spans 160 to 200, before clamping to the chart.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
