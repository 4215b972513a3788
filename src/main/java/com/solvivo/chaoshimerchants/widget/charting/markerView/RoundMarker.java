/*
 * Marker that inflates the fixed item_chart_round layout and adds no behaviour, leaving its
 * content and placement to the MarkerView base class.
 */
package com.solvivo.chaoshimerchants.widget.charting.markerView;

import android.content.Context;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.charting.components.MarkerView;

/**
 * Custom implementation of the MarkerView.
 */
public class RoundMarker extends MarkerView {

    public RoundMarker(Context context) {
        super(context, R.layout.item_chart_round);
    }
}
