package com.solvivo.chaoshimerchants.widget.charting.interfaces.dataprovider;

import com.solvivo.chaoshimerchants.widget.charting.data.LineData;

/**
 * The line chart as a fill formatter sees it.
 */
public interface LineDataProvider {

    LineData getLineData();
}
