package com.solvivo.chaoshimerchants.widget.charting.formatter;

import com.solvivo.chaoshimerchants.widget.charting.interfaces.dataprovider.LineDataProvider;
import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.ILineDataSet;

/**
 * Decides down (or up) to which y value the area under a filled line is shaded.
 */
public interface IFillFormatter {

    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
