/*
 * Base for chart renderers; it only stores the ViewPortHandler given to its constructor, so each
 * subclass draws against that one shared handler.
 */
package com.solvivo.chaoshimerchants.widget.charting.renderer;

import com.solvivo.chaoshimerchants.widget.charting.utils.ViewPortHandler;

public abstract class Renderer {

    /** handler object used for drawing with clipping */
    protected ViewPortHandler mViewPortHandler;

    public Renderer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

}
