package com.solvivo.chaoshimerchants.widget.charting.components;

/**
 * The x axis: labels above or below the data area and vertical grid lines.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /**
     * Shows exactly the data's x range; a single x value gets half a unit on each side.
     */
    @Override
    public void calculate(float dataMin, float dataMax) {
        if (dataMax - dataMin == 0f) {
            dataMin -= 0.5f;
            dataMax += 0.5f;
        }
        mAxisMinimum = dataMin;
        mAxisMaximum = dataMax;
        computeLabels();
    }
}
