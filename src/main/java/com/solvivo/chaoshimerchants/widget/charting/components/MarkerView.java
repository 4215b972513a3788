package com.solvivo.chaoshimerchants.widget.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.charting.highlight.Highlight;
import com.solvivo.chaoshimerchants.widget.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * A view drawn by a chart at a highlighted value. It is never attached to a window: the chart
 * calls refreshContent, then draws it at the value's pixel position moved by getOffset.
 */
public class MarkerView extends RelativeLayout {

    /** held weakly: the marker must not keep a chart of a closed screen alive */
    private WeakReference<View> mChartView;

    /**
     * Inflates the layout into this marker and sizes it to its content.
     */
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    /**
     * The chart keeps the marker inside its bounds when drawing it.
     */
    public void setChartView(View chart) {
        mChartView = new WeakReference<>(chart);
    }

    public View getChartView() {
        return mChartView == null ? null : mChartView.get();
    }

    /**
     * Subclasses set their content for the entry first and call this last: it measures and lays
     * the marker out again for the new content.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /**
     * Where the marker's top left corner lies relative to the point; by default the marker is
     * centred on the point.
     */
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -(getHeight() / 2f));
    }

    /**
     * Draws the marker at the point, moved by getOffset and then as far as needed to stay within
     * the chart view.
     */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float left = posX + offset.x;
        float top = posY + offset.y;
        View chart = getChartView();
        if (chart != null) {
            left = Math.max(0f, Math.min(left, chart.getWidth() - getWidth()));
            top = Math.max(0f, Math.min(top, chart.getHeight() - getHeight()));
        }
        int saveId = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
