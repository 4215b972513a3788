package com.solvivo.chaoshimerchants.widget.charting.listener;

import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.charting.highlight.Highlight;

/**
 * Told when a value of the chart gets highlighted (tapped, or highlighted by code asking for
 * the listener) and when the highlight is cleared.
 */
public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
