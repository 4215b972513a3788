package com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets;

import com.solvivo.chaoshimerchants.widget.charting.data.BarEntry;

/**
 * A data set drawn as bars.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {

    int getBarShadowColor();

    /** alpha (0-255) of the dark layer laid over a highlighted bar */
    int getHighLightAlpha();
}
