package com.solvivo.chaoshimerchants.widget.charting.components;

/**
 * A y axis on the left or right of the data area. Its range is the data's, widened by the top
 * and bottom space (in percent of the range), unless a minimum or maximum is set.
 */
public class YAxis extends AxisBase {

    /** the axis a data set is drawn against */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mCustomMinimum;
    private boolean mCustomMaximum;
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** space above the highest value, in percent of the range; not used when a maximum is set */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public void setAxisMinimum(float min) {
        mCustomMinimum = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMaximum = true;
        mAxisMaximum = max;
    }

    /** The maximum follows the data again. */
    public void resetAxisMaximum() {
        mCustomMaximum = false;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomMinimum ? mAxisMinimum : dataMin;
        float max = mCustomMaximum ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            if (!mCustomMaximum) {
                max = min + 1f;
            } else if (!mCustomMinimum) {
                min = max - 1f;
            }
        }
        float range = Math.abs(max - min);
        if (!mCustomMinimum) {
            min -= range * mSpaceBottom / 100f;
        }
        if (!mCustomMaximum) {
            max += range * mSpaceTop / 100f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        computeLabels();
    }
}
