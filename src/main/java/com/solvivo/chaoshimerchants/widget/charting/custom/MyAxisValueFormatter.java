/*
 * Formats axis values as whole numbers grouped in threes; the axis argument is ignored.
 */
package com.solvivo.chaoshimerchants.widget.charting.custom;

import com.solvivo.chaoshimerchants.widget.charting.components.AxisBase;
import com.solvivo.chaoshimerchants.widget.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y-axis labels as whole numbers grouped by thousands, e.g. 12000 shows as "12,000".
 */
public class MyAxisValueFormatter implements IAxisValueFormatter {

    /**
     * No fraction digits, so values round half-even (2.5 shows as "2"); the grouping sign follows
     * the default locale.
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value + 0f);
    }
}
