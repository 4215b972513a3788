package com.solvivo.chaoshimerchants.widget.charting.data;

/**
 * An entry standing for a range of values at x; y is the middle of the range, high its top.
 */
public class CandleEntry extends Entry {

    private final float high;

    public CandleEntry(float x, float high, float low) {
        super(x, (high + low) / 2f);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
