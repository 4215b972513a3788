/*
 * Declares what a chart reads from any data set: its entries and label, its colour, which y axis
 * it plots against, how its value texts look, whether it can be highlighted, and the x and y
 * bounds of its values.
 */
package com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.solvivo.chaoshimerchants.widget.charting.components.YAxis;
import com.solvivo.chaoshimerchants.widget.charting.data.Entry;

import java.util.List;

/**
 * What the charts read from any data set.
 */
public interface IDataSet<T extends Entry> {

    List<T> getValues();

    String getLabel();

    int getColor();

    YAxis.AxisDependency getAxisDependency();

    boolean isDrawValuesEnabled();

    /**
     * Value drawing, text size and typeface are the only settings this interface can change;
     * everything else is read-only here.
     */
    void setDrawValues(boolean enabled);

    /** value text size in pixels */
    float getValueTextSize();

    /** size in dp */
    void setValueTextSize(float size);

    Typeface getValueTypeface();

    void setValueTypeface(Typeface typeface);

    int getValueTextColor();

    boolean isHighlightEnabled();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
