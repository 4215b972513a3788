/*
 * Draws line charts on the shared axis-chart frame. drawData walks the data sets in order and
 * builds one pixel path per set through its entries, using the set's left or right transformer; it
 * fills beneath the path when asked, then strokes it and adds circles. drawFill closes a copy of
 * that path down to a baseline and paints it with a drawable or the fill colour. drawHighlight
 * marks a highlighted entry with lines across the content rectangle. All three share the inherited
 * render paint, so each sets style, width and colour before drawing.
 */
package com.solvivo.chaoshimerchants.widget.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.charting.data.LineData;
import com.solvivo.chaoshimerchants.widget.charting.highlight.Highlight;
import com.solvivo.chaoshimerchants.widget.charting.interfaces.dataprovider.LineDataProvider;
import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.ILineDataSet;
import com.solvivo.chaoshimerchants.widget.charting.utils.Transformer;
import com.solvivo.chaoshimerchants.widget.charting.utils.Utils;

import java.util.List;

/**
 * Line chart: each data set is a line through its entries in list order, with circles and a
 * filled area as the set asks. A highlighted entry gets a vertical (and optionally horizontal)
 * line in the set's highlight colour.
 */
public class MyLineChart extends AxisChart<LineData> implements LineDataProvider {

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas c) {
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            // Empty sets are skipped; the fill below reads the first and last entry.
            if (values.isEmpty()) {
                continue;
            }
            Transformer t = transformerFor(set.getAxisDependency());
            // Entries are joined in list order, and nothing here sorts them by x.
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                float px = t.pixelX(values.get(i).getX());
                float py = t.pixelY(values.get(i).getY());
                if (i == 0) {
                    line.moveTo(px, py);
                } else {
                    line.lineTo(px, py);
                }
            }
            // The fill goes before the stroke so the line stays on top of it.
            if (set.isDrawFilledEnabled()) {
                drawFill(c, set, line, t, t.pixelX(values.get(0).getX()), t.pixelX(values.get(values.size() - 1).getX()));
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            c.drawPath(line, mRenderPaint);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (Entry e : values) {
                    float px = t.pixelX(e.getX());
                    float py = t.pixelY(e.getY());
                    mRenderPaint.setColor(set.getCircleColor());
                    c.drawCircle(px, py, set.getCircleRadius(), mRenderPaint);
                    // The hole is a white disc of half the radius over the coloured one, so a
                    // radius of 8 leaves a coloured ring between radii 4 and 8.
                    if (set.isDrawCircleHoleEnabled()) {
                        mRenderPaint.setColor(android.graphics.Color.WHITE);
                        c.drawCircle(px, py, set.getCircleRadius() / 2f, mRenderPaint);
                    }
                }
            }
        }
    }

    /**
     * Fills between the line and the fill line: the set's fill formatter gives its y value,
     * otherwise it is the axis minimum.
     */
    private void drawFill(Canvas c, ILineDataSet set, Path line, Transformer t, float firstX, float lastX) {
        // The formatter receives this chart as its LineDataProvider to work out the baseline
        // value.
        float fillValue = set.getFillFormatter() != null
                ? set.getFillFormatter().getFillLinePosition(set, this)
                : getAxis(set.getAxisDependency()).getAxisMinimum();
        float base = t.pixelY(fillValue);
        // A copy keeps the stroked path open. With points at pixel x 40 and 200 and a base of 300,
        // the copy runs on to (200, 300) and (40, 300) and then closes.
        Path fill = new Path(line);
        fill.lineTo(lastX, base);
        fill.lineTo(firstX, base);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            RectF r = mViewPortHandler.getContentRect();
            int saveId = c.save();
            // The drawable is clipped to the fill shape and stretched over the data's x span and
            // the full content height; ceil on the right edge keeps the last partial pixel column.
            c.clipPath(fill);
            drawable.setBounds((int) firstX, (int) r.top, (int) Math.ceil(lastX), (int) r.bottom);
            drawable.draw(c);
            c.restoreToCount(saveId);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            // This alpha overrides the colour's own alpha, so it is reset afterwards to keep later
            // drawing with the shared paint opaque.
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    @Override
    protected void drawHighlight(Canvas c, Highlight h, Entry e) {
        ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        Transformer t = transformerFor(set.getAxisDependency());
        RectF r = mViewPortHandler.getContentRect();
        float px = t.pixelX(e.getX());
        float py = t.pixelY(e.getY());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mRenderPaint.setColor(set.getHighLightColor());
        // The vertical line always spans the content height; the horizontal one only when the set
        // enables it.
        c.drawLine(px, r.top, px, r.bottom, mRenderPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(r.left, py, r.right, py, mRenderPaint);
        }
    }
}
