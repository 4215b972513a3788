package com.solvivo.chaoshimerchants.widget.charting.utils;

/**
 * A point with double precision: a pixel position or a pair of chart values.
 */
public class MPPointD {

    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "MPPointD(" + x + ", " + y + ")";
    }
}
