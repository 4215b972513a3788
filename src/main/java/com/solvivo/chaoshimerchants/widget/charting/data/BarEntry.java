package com.solvivo.chaoshimerchants.widget.charting.data;

/**
 * One bar: x is where it stands, y its height.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
