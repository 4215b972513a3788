package com.solvivo.chaoshimerchants.widget.charting.utils;

import java.util.ArrayDeque;

/**
 * A point in pixels. Points handed out by getInstance may be given back with recycleInstance
 * and are then reused.
 */
public class MPPointF {

    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        MPPointF point = POOL.poll();
        if (point == null) {
            return new MPPointF(x, y);
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static void recycleInstance(MPPointF instance) {
        if (instance != null && POOL.size() < 20) {
            POOL.push(instance);
        }
    }

    @Override
    public String toString() {
        return "MPPointF(" + x + ", " + y + ")";
    }
}
