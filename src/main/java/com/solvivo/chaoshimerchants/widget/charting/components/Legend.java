package com.solvivo.chaoshimerchants.widget.charting.components;

import com.solvivo.chaoshimerchants.widget.charting.utils.Utils;

/**
 * The legend: for each data set a small coloured form and the set's label, in a row or a
 * column, below or above the data area (or inside it).
 */
public class Legend {

    /** SQUARE draws a square in the set's colour; EMPTY draws nothing but keeps its room */
    public enum LegendForm {
        SQUARE, EMPTY
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private boolean mEnabled = true;
    private LegendForm mForm = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private float mFormSize = Utils.convertDpToPixel(8f);
    private float mTextSize = Utils.convertDpToPixel(10f);
    private float mXEntrySpace = Utils.convertDpToPixel(6f);

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    /** Inside, the legend lies over the data area and takes no room of its own. */
    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    /** size in dp */
    public void setFormSize(float size) {
        mFormSize = Utils.convertDpToPixel(size);
    }

    /** size in pixels */
    public float getFormSize() {
        return mFormSize;
    }

    /** size in dp */
    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(size);
    }

    /** size in pixels */
    public float getTextSize() {
        return mTextSize;
    }

    /** space between two entries of a row, in dp */
    public void setXEntrySpace(float space) {
        mXEntrySpace = Utils.convertDpToPixel(space);
    }

    /** space in pixels */
    public float getXEntrySpace() {
        return mXEntrySpace;
    }
}
