package com.solvivo.chaoshimerchants.widget.charting.components;

import com.solvivo.chaoshimerchants.widget.charting.utils.Utils;

/**
 * A short text drawn at the bottom right of the data area.
 */
public class Description {

    private boolean mEnabled = true;
    private String mText = "";
    private final float mTextSize = Utils.convertDpToPixel(8f);

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public String getText() {
        return mText;
    }

    /** size in pixels */
    public float getTextSize() {
        return mTextSize;
    }
}
