package com.solvivo.chaoshimerchants.widget.charting.data;

import android.graphics.Typeface;

import com.solvivo.chaoshimerchants.widget.charting.components.YAxis;
import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * All data sets of one chart. The bounds are counted from the sets' own bounds when the data is
 * made and on notifyDataChanged.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected final List<T> mDataSets;
    private float mXMin;
    private float mXMax;
    private final float[] mYMin = new float[2];
    private final float[] mYMax = new float[2];

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<T>() : dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /** The index of the set holding the entry, or -1. */
    public int getIndexOfDataSetWith(Entry e) {
        for (int i = 0; i < mDataSets.size(); i++) {
            if (mDataSets.get(i).getValues().contains(e)) {
                return i;
            }
        }
        return -1;
    }

    public void notifyDataChanged() {
        mXMin = mYMin[0] = mYMin[1] = Float.MAX_VALUE;
        mXMax = mYMax[0] = mYMax[1] = -Float.MAX_VALUE;
        boolean[] used = new boolean[2];
        for (T set : mDataSets) {
            if (set.getValues().isEmpty()) {
                continue;
            }
            int axis = set.getAxisDependency().ordinal();
            used[axis] = true;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin[axis] = Math.min(mYMin[axis], set.getYMin());
            mYMax[axis] = Math.max(mYMax[axis], set.getYMax());
        }
        if (!used[0] && !used[1]) {
            mXMin = mXMax = 0f;
        }
        // An axis with no set of its own shows the range of the other one.
        for (int axis = 0; axis < 2; axis++) {
            if (!used[axis]) {
                mYMin[axis] = used[1 - axis] ? mYMin[1 - axis] : 0f;
                mYMax[axis] = used[1 - axis] ? mYMax[1 - axis] : 0f;
            }
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return mYMin[axis.ordinal()];
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return mYMax[axis.ordinal()];
    }

    /** Sets whether every set draws its values as text. */
    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    /** value text size of every set, in dp */
    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTypeface(Typeface typeface) {
        for (T set : mDataSets) {
            set.setValueTypeface(typeface);
        }
    }
}
