package com.solvivo.chaoshimerchants.widget.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.solvivo.chaoshimerchants.widget.charting.components.Description;
import com.solvivo.chaoshimerchants.widget.charting.components.Legend;
import com.solvivo.chaoshimerchants.widget.charting.components.MarkerView;
import com.solvivo.chaoshimerchants.widget.charting.components.XAxis;
import com.solvivo.chaoshimerchants.widget.charting.components.YAxis;
import com.solvivo.chaoshimerchants.widget.charting.data.ChartData;
import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.charting.highlight.Highlight;
import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.IDataSet;
import com.solvivo.chaoshimerchants.widget.charting.listener.OnChartValueSelectedListener;
import com.solvivo.chaoshimerchants.widget.charting.utils.MPPointF;
import com.solvivo.chaoshimerchants.widget.charting.utils.Transformer;
import com.solvivo.chaoshimerchants.widget.charting.utils.Utils;
import com.solvivo.chaoshimerchants.widget.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;

/**
 * What the line and bar charts share: an x axis, a left and a right y axis, legend and
 * description around a content rectangle in which the subclass draws its data; highlighting by
 * touch or by code, with the markers drawn at the highlighted values.
 */
public abstract class AxisChart<D extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected D mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mLeftTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightTransformer = new Transformer(mViewPortHandler);
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();

    private OnChartValueSelectedListener mSelectionListener;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDrawMarkers = true;
    private int mMaxVisibleValueCount = 100;
    private Highlight[] mHighlights;
    /** the plain marker, drawn when neither details nor round marker is set */
    private MarkerView mMarker;
    /** Held weakly, so the chart does not keep them alive; callers check and set them again. */
    private WeakReference<MarkerView> mDetailsMarker;
    private WeakReference<MarkerView> mRoundMarker;

    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMinOffset = Utils.convertDpToPixel(10f);
    protected final float mLabelOffset = Utils.convertDpToPixel(5f);

    public AxisChart(Context context) {
        this(context, null);
    }

    public AxisChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    // ---- setup ----

    public void setData(D data) {
        mData = data;
        mHighlights = null;
        notifyDataSetChanged();
    }

    public D getData() {
        return mData;
    }

    /** Call after the data changed (and its notifyDataChanged ran): axes and layout follow it. */
    public void notifyDataSetChanged() {
        prepare();
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** When false, touches are left to the view's default handling and select nothing. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** When true, the highlight follows a finger dragged over the chart. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** The chart never zooms, so there is nothing to switch; the call is taken for the callers' setup. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The chart never zooms, so there is nothing to switch; the call is taken for the callers' setup. */
    public void setPinchZoom(boolean enabled) {
    }

    /** When true, the content rectangle is filled light grey behind the data. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Value texts are drawn only for data sets with fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleValueCount = count;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** The bubble drawn above a highlighted value, above the round marker. */
    public void setDetailsMarkerView(MarkerView marker) {
        mDetailsMarker = marker == null ? null : new WeakReference<>(marker);
    }

    /** The dot drawn centred on a highlighted value. */
    public void setRoundMarker(MarkerView marker) {
        mRoundMarker = marker == null ? null : new WeakReference<>(marker);
    }

    public boolean isDetailsMarkerNull() {
        return get(mDetailsMarker) == null;
    }

    public boolean isRoundMarkerNull() {
        return get(mRoundMarker) == null;
    }

    /** True when the chart holds neither details nor round marker any more. */
    public boolean isMarkerAllNull() {
        return isDetailsMarkerNull() && isRoundMarkerNull();
    }

    private static MarkerView get(WeakReference<MarkerView> ref) {
        return ref == null ? null : ref.get();
    }

    // ---- values and pixels ----

    /** The transformer for the axis, set up for the current size, data and axis settings. */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        prepare();
        return transformerFor(axis);
    }

    protected Transformer transformerFor(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftTransformer : mRightTransformer;
    }

    /** The entry's pixel position; the caller may give the point back with MPPointF.recycleInstance. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        Transformer t = getTransformer(axis);
        return MPPointF.getInstance(t.pixelX(e.getX()), t.pixelY(e.getY()));
    }

    /**
     * The chart does not scroll, so the whole x range of the axis is visible (as of the last
     * setData, notifyDataSetChanged, draw or pixel conversion).
     */
    public float getLowestVisibleX() {
        return mXAxis.getAxisMinimum();
    }

    public float getHighestVisibleX() {
        return mXAxis.getAxisMaximum();
    }

    /** Room on the x axis beyond the first and last x, in x units. */
    protected float getXPadding() {
        return 0f;
    }

    /**
     * Works out axis ranges and labels, the content rectangle and the transformers.
     */
    protected void prepare() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (mData != null) {
            float pad = getXPadding();
            mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
            mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
            mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        }
        float left = mMinOffset + yAxisRoom(mAxisLeft);
        float right = mMinOffset + yAxisRoom(mAxisRight);
        float top = mMinOffset;
        float bottom = mMinOffset;
        if (mXAxis.isEnabled()) {
            float room = mXAxis.getTextHeight() + mLabelOffset;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += room;
            } else {
                top += room;
            }
        }
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float room = legendHeight() + mLabelOffset;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom += room;
            } else {
                top += room;
            }
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mLeftTransformer.setValueRange(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
                mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mRightTransformer.setValueRange(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum(),
                mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
    }

    private float yAxisRoom(YAxis axis) {
        if (!axis.isEnabled() || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return 0f;
        }
        axis.applyTextStyle(mTextPaint);
        float widest = 0f;
        for (float value : axis.getEntries()) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getFormattedLabel(value)));
        }
        return widest + mLabelOffset;
    }

    private float legendLineHeight() {
        return Math.max(mLegend.getFormSize(), mLegend.getTextSize());
    }

    private float legendHeight() {
        int count = mData == null ? 0 : mData.getDataSetCount();
        if (count == 0) {
            return 0f;
        }
        if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
            return legendLineHeight();
        }
        return count * legendLineHeight() + (count - 1) * mLabelOffset;
    }

    // ---- highlighting ----

    /**
     * The highlight for the entry nearest to the pixel: nearest in x first, then in y among the
     * entries at that x. Null without data.
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        prepare();
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Transformer t = transformerFor(set.getAxisDependency());
            for (Entry e : set.getValues()) {
                float dx = Math.abs(t.pixelX(e.getX()) - x);
                float dy = Math.abs(t.pixelY(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = e;
                    bestSet = i;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best == null) {
            return null;
        }
        return new Highlight(best.getX(), best.getY(), bestSet);
    }

    /** Highlights the value (null clears the highlight) without telling the listener. */
    public void highlightValue(Highlight h) {
        highlightValue(h, false);
    }

    /**
     * Highlights the value, or clears the highlight for null or a value the data no longer holds.
     * With callListener the listener hears onValueSelected or onNothingSelected.
     */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = getEntryForHighlight(h);
        mHighlights = e == null ? null : new Highlight[]{h};
        invalidate();
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
    }

    /** Highlights all given values (null elements are skipped) without telling the listener. */
    public void highlightValues(Highlight[] highlights) {
        mHighlights = highlights;
        invalidate();
    }

    protected Entry getEntryForHighlight(Highlight h) {
        if (h == null || mData == null || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        Entry found = null;
        for (Entry e : mData.getDataSetByIndex(h.getDataSetIndex()).getValues()) {
            if (e.getX() == h.getX()) {
                if (e.getY() == h.getY()) {
                    return e;
                }
                if (found == null) {
                    found = e;
                }
            }
        }
        return found;
    }

    /**
     * A tap highlights the nearest entry and tells the listener; a tap outside the content
     * rectangle clears the highlight. With dragging enabled the highlight follows the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mDragEnabled && (mDragging || Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > slop)) {
                    mDragging = true;
                    selectAt(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                    selectAt(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void selectAt(float x, float y) {
        prepare();
        if (!mViewPortHandler.getContentRect().contains(x, y)) {
            highlightValue(null, true);
        } else {
            highlightValue(getHighlightByTouchPoint(x, y), true);
        }
    }

    // ---- drawing ----

    /** Draws the data sets; the canvas is clipped to the content rectangle. */
    protected abstract void drawData(Canvas c);

    /** Draws the mark of a highlighted entry (clipped to the content rectangle). */
    protected abstract void drawHighlight(Canvas c, Highlight h, Entry e);

    /** The baseline of an entry's value text, py being the entry's pixel y. */
    protected float getValueBaseline(IDataSet<? extends Entry> set, Entry e, float py) {
        return py - mLabelOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        prepare();
        RectF r = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, mRenderPaint);
        }
        drawXAxisLines(canvas, r);
        drawYAxisLines(canvas, mAxisLeft, mLeftTransformer, r, r.left);
        drawYAxisLines(canvas, mAxisRight, mRightTransformer, r, r.right);

        int saveId = canvas.save();
        canvas.clipRect(r);
        drawData(canvas);
        if (mHighlights != null) {
            for (Highlight h : mHighlights) {
                Entry e = getEntryForHighlight(h);
                if (e != null) {
                    drawHighlight(canvas, h, e);
                }
            }
        }
        canvas.restoreToCount(saveId);

        drawValues(canvas, r);
        drawXAxisLabels(canvas, r);
        drawYAxisLabels(canvas, mAxisLeft, mLeftTransformer, r, true);
        drawYAxisLabels(canvas, mAxisRight, mRightTransformer, r, false);
        drawLegend(canvas, r);
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mTextPaint.setTextSize(mDescription.getTextSize());
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTypeface(null);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), r.right - mLabelOffset, r.bottom - mLabelOffset, mTextPaint);
        }
        drawMarkers(canvas, r);
    }

    private void drawXAxisLines(Canvas c, RectF r) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        if (mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(mXAxis.getGridColor());
            for (float value : mXAxis.getEntries()) {
                float x = mLeftTransformer.pixelX(value);
                c.drawLine(x, r.top, x, r.bottom, mLinePaint);
            }
        }
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? r.bottom : r.top;
        mLinePaint.setColor(mXAxis.getAxisLineColor());
        c.drawLine(r.left, y, r.right, y, mLinePaint);
    }

    private void drawYAxisLines(Canvas c, YAxis axis, Transformer t, RectF r, float axisX) {
        if (!axis.isEnabled()) {
            return;
        }
        if (axis.isDrawGridLinesEnabled()) {
            mLinePaint.setColor(axis.getGridColor());
            for (float value : axis.getEntries()) {
                float y = t.pixelY(value);
                c.drawLine(r.left, y, r.right, y, mLinePaint);
            }
        }
        mLinePaint.setColor(axis.getAxisLineColor());
        c.drawLine(axisX, r.top, axisX, r.bottom, mLinePaint);
    }

    private void drawXAxisLabels(Canvas c, RectF r) {
        if (!mXAxis.isEnabled() || mXAxis.getTextHeight() <= 0f) {
            return;
        }
        mXAxis.applyTextStyle(mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? r.bottom + mLabelOffset + mXAxis.getTextHeight() * 0.8f : r.top - mLabelOffset;
        for (float value : mXAxis.getEntries()) {
            c.drawText(mXAxis.getFormattedLabel(value), mLeftTransformer.pixelX(value), y, mTextPaint);
        }
    }

    private void drawYAxisLabels(Canvas c, YAxis axis, Transformer t, RectF r, boolean leftSide) {
        if (!axis.isEnabled() || axis.getTextHeight() <= 0f) {
            return;
        }
        axis.applyTextStyle(mTextPaint);
        // Left labels outside and right labels inside end at the axis; the others start there.
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        boolean endAtAxis = leftSide == outside;
        mTextPaint.setTextAlign(endAtAxis ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = (leftSide ? r.left : r.right) + (endAtAxis ? -mLabelOffset : mLabelOffset);
        for (float value : axis.getEntries()) {
            float y = t.pixelY(value) + axis.getTextHeight() / 3f;
            c.drawText(axis.getFormattedLabel(value), x, y, mTextPaint);
        }
    }

    private void drawValues(Canvas c, RectF r) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || set.getValues().size() >= mMaxVisibleValueCount) {
                continue;
            }
            mTextPaint.setTextSize(set.getValueTextSize());
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTypeface(set.getValueTypeface());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Transformer t = transformerFor(set.getAxisDependency());
            for (Entry e : set.getValues()) {
                float px = t.pixelX(e.getX());
                if (px < r.left - 1f || px > r.right + 1f) {
                    continue;
                }
                float y = e.getY();
                String text = Utils.formatNumber(y, y % 1f == 0f ? 0 : 2, true);
                c.drawText(text, px, getValueBaseline(set, e, t.pixelY(y)), mTextPaint);
            }
        }
    }

    private void drawLegend(Canvas c, RectF r) {
        int count = mData.getDataSetCount();
        if (!mLegend.isEnabled() || count == 0) {
            return;
        }
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTypeface(null);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = mLegend.getFormSize();
        float line = legendLineHeight();
        boolean horizontal = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        String[] labels = new String[count];
        float[] widths = new float[count];
        float total = 0f;
        for (int i = 0; i < count; i++) {
            String label = mData.getDataSetByIndex(i).getLabel();
            labels[i] = label == null ? "" : label;
            widths[i] = formSize + mLabelOffset + mTextPaint.measureText(labels[i]);
            total = horizontal ? total + widths[i] : Math.max(total, widths[i]);
        }
        if (horizontal) {
            total += mLegend.getXEntrySpace() * (count - 1);
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = r.right - total;
                break;
            default:
                x = r.left;
                break;
        }
        boolean bottom = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM;
        float height = legendHeight();
        float y;
        if (mLegend.isDrawInsideEnabled()) {
            y = bottom ? r.bottom - mLabelOffset - height : r.top + mLabelOffset;
        } else {
            y = bottom ? getHeight() - mMinOffset - height : mMinOffset;
        }
        for (int i = 0; i < count; i++) {
            if (mLegend.getForm() == Legend.LegendForm.SQUARE) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(mData.getDataSetByIndex(i).getColor());
                float top = y + (line - formSize) / 2f;
                c.drawRect(x, top, x + formSize, top + formSize, mRenderPaint);
            }
            c.drawText(labels[i], x + formSize + mLabelOffset, y + line / 2f + mLegend.getTextSize() / 3f, mTextPaint);
            if (horizontal) {
                x += widths[i] + mLegend.getXEntrySpace();
            } else {
                y += line + mLabelOffset;
            }
        }
    }

    /**
     * At each highlighted entry inside the x range: the round marker centred on it and the
     * details marker above the round one; without both, the plain marker.
     */
    private void drawMarkers(Canvas c, RectF r) {
        if (!mDrawMarkers || mHighlights == null) {
            return;
        }
        MarkerView details = get(mDetailsMarker);
        MarkerView round = get(mRoundMarker);
        for (Highlight h : mHighlights) {
            Entry e = getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            Transformer t = transformerFor(mData.getDataSetByIndex(h.getDataSetIndex()).getAxisDependency());
            float px = t.pixelX(e.getX());
            float py = t.pixelY(e.getY());
            if (px < r.left - 1f || px > r.right + 1f) {
                continue;
            }
            if (details == null && round == null) {
                if (mMarker != null) {
                    mMarker.refreshContent(e, h);
                    mMarker.draw(c, px, py);
                }
                continue;
            }
            float lift = 0f;
            if (round != null) {
                round.refreshContent(e, h);
                round.draw(c, px, py);
                lift = round.getHeight() / 2f;
            }
            if (details != null) {
                details.refreshContent(e, h);
                details.draw(c, px, py - lift);
            }
        }
    }
}
