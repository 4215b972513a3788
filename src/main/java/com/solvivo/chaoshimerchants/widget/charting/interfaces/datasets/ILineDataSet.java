package com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.charting.formatter.IFillFormatter;

/**
 * A data set drawn as a line.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    /** line width in pixels */
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    /** circle radius in pixels */
    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    int getHighLightColor();

    boolean isHorizontalHighlightIndicatorEnabled();

    boolean isDrawFilledEnabled();

    int getFillAlpha();

    int getFillColor();

    Drawable getFillDrawable();

    IFillFormatter getFillFormatter();
}
