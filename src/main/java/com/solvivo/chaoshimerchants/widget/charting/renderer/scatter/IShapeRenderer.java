package com.solvivo.chaoshimerchants.widget.charting.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.IScatterDataSet;
import com.solvivo.chaoshimerchants.widget.charting.utils.ViewPortHandler;

/**
 * Implementations draw the shape for one point at posX, posY. renderPaint is the caller's object,
 * so any style change made here carries over to later calls.
 */
public interface IShapeRenderer {

    /**
     * Renders the provided ScatterDataSet with a shape.
     *
     * @param c          Canvas object for drawing the shape
     * @param dataSet    The DataSet to be drawn
     * @param viewPortHandler Contains information about the current state of the view
     * @param posX       Position to draw the shape at on the x-axis
     * @param posY       Position to draw the shape at on the y-axis
     * @param renderPaint Paint object used for styling and drawing
     */
    void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                     float posX, float posY, Paint renderPaint);

}
