package com.solvivo.chaoshimerchants.widget.charting.formatter;

import com.solvivo.chaoshimerchants.widget.charting.components.AxisBase;

/**
 * Turns a value on an axis into its label text.
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
