/*
 * EditText subclass that draws its own clear button as the right compound drawable. init builds a
 * 16dp drawable, and focus and text changes call updateClearIcon so the button shows only while
 * the field is focused and non-empty. onTouchEvent treats an ACTION_UP inside the right padding
 * strip as a tap on the button and empties the field. Any right drawable from XML or code is
 * replaced on each update, while the left, top and bottom drawables are kept.
 */
package com.solvivo.chaoshimerchants.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * EditText with a clear button at its right end. The button shows while the field has focus and
 * text; tapping it empties the field (text watchers see the change as with any edit).
 */
public class CleanEditText extends AppCompatEditText {

    /**
     * Built once in init and reused; it is null only while the superclass constructor runs.
     */
    private Drawable mClearDrawable;

    public CleanEditText(Context context) {
        super(context);
        init();
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 16dp in pixels, e.g. 48px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mClearDrawable = new ClearDrawable();
        // setCompoundDrawables, unlike the intrinsic-bounds variant, uses the bounds already set,
        // so without this the drawable would take no space.
        mClearDrawable.setBounds(0, 0, size, size);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    /**
     * A tap that ends on the clear button empties the field.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the drawable and its padding: with width 600, right
        // padding 20, a 48px icon and no drawable padding, x from 532 to 580 counts. Only the UP
        // position is checked, so a press that starts elsewhere and lifts on the button also
        // clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // setText triggers onTextChanged, which hides the button through updateClearIcon.
            setText("");
            // Returning true skips super, so this touch neither moves the cursor nor reaches click
            // listeners.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        // The TextView constructor sets the text before this class's fields exist.
        if (mClearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Reading the current drawables first keeps the other three sides as they are.
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    /**
     * Grey circle with a white cross.
     */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // Radius is half the shorter side, so the circle fills the bounds; the cross arms
            // reach 40% of the radius and are r/5 wide.
            float r = Math.min(b.width(), b.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#CCCCCC"));
            canvas.drawCircle(cx, cy, r, mPaint);
            // The same Paint serves fill and lines; lines are stroked whatever the style, so only
            // the stroke width matters for the cross.
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(r / 5);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the corners outside the circle are transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
