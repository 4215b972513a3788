package com.solvivo.chaoshimerchants.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles for a ViewPager, taken from the adapter's page titles. Tapping a title
 * shows its page; the selected title is highlighted and underlined by the indicator line, which
 * follows the pager while it is swiped. A thin underline runs along the bottom and thin dividers
 * stand between the titles.
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * NOWEIGHT: the titles are not stretched by weight. NOEXPAND: each tab is as wide as its title
     * and the row starts at the left; EXPAND: the tabs share the whole width equally. SAME: the
     * indicator line has the same length under every tab (setSameLineLength; by default the
     * title's width).
     */
    public enum IndicatorMode {
        MODE_NOWEIGHT_NOEXPAND_SAME,
        MODE_NOWEIGHT_EXPAND_SAME
    }

    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private IndicatorMode mIndicatorMode = IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME;

    /**
     * Page shown at the left of the current swipe and how far the swipe has gone (0..1).
     */
    private int mScrollPosition;
    private float mScrollOffset;
    private int mSelectedPosition;

    private int mIndicatorColor = 0xFF0099E6;
    private int mUnderlineColor = 0x1A000000;
    private int mDividerColor = 0x1A000000;
    private int mTextColor = 0xFF666666;
    private int mTextColorSelected = 0xFF222222;
    private int mTextSize;
    private int mTextSizeSelected;
    private final int mIndicatorHeight;
    private final int mUnderlineHeight;
    private final int mDividerWidth;
    private final int mTabPadding;
    private int mDividerPadding;
    private int mSameLineLength;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mScrollPosition = position;
            mScrollOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            mSelectedPosition = position;
            updateTabStyles();
            scrollToTab(position);
        }
    };

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mIndicatorHeight = dp(2);
        mUnderlineHeight = dp(1);
        mDividerWidth = Math.max(1, dp(0.5f));
        mTabPadding = dp(16);
        mDividerPadding = dp(12);
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mTextSizeSelected = mTextSize;
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager from now on.
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageListener);
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabsContainer.addView(tab);
        }
        mSelectedPosition = viewPager.getCurrentItem();
        mScrollPosition = mSelectedPosition;
        mScrollOffset = 0;
        applyIndicatorMode();
        updateTabStyles();
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        mIndicatorMode = indicatorMode;
        applyIndicatorMode();
    }

    /**
     * Space above and below each divider, in px.
     */
    public void setDividerPadding(int dividerPadding) {
        mDividerPadding = dividerPadding;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        mUnderlineColor = color;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setTextColorSelected(int color) {
        mTextColorSelected = color;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabStyles();
    }

    /**
     * Title sizes in px, of the other tabs and of the selected one.
     */
    public void setTextSize(int textSize, int selectedTextSize) {
        mTextSize = textSize;
        mTextSizeSelected = selectedTextSize;
        updateTabStyles();
    }

    /**
     * Length of the indicator line in px, the same under every tab.
     */
    public void setSameLineLength(int length) {
        mSameLineLength = length;
        invalidate();
    }

    private void applyIndicatorMode() {
        boolean expand = mIndicatorMode == IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME;
        // Stretched to the view's width, the row's spare width goes to the tabs in equal parts.
        setFillViewport(expand);
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = expand
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mTabsContainer.getChildAt(i).setLayoutParams(lp);
        }
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mSelectedPosition;
            tab.setSelected(selected);
            tab.setTextColor(selected ? mTextColorSelected : mTextColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mTextSizeSelected : mTextSize);
        }
        invalidate();
    }

    /**
     * Scrolls the row so that the tab is in the middle, as far as the row allows.
     */
    private void scrollToTab(int position) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        int width = Math.max(mTabsContainer.getWidth(), getWidth());

        mPaint.setColor(mUnderlineColor);
        canvas.drawRect(0, height - mUnderlineHeight, width, height, mPaint);

        mPaint.setColor(mDividerColor);
        for (int i = 0; i < count - 1; i++) {
            View tab = mTabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight(), mDividerPadding, tab.getRight() + mDividerWidth, height - mDividerPadding, mPaint);
        }

        // The line moves and changes length from the page at the left of the swipe to the next.
        float center = tabCenter(mScrollPosition);
        float length = lineLength(mScrollPosition);
        if (mScrollOffset > 0f && mScrollPosition < count - 1) {
            center += (tabCenter(mScrollPosition + 1) - center) * mScrollOffset;
            length += (lineLength(mScrollPosition + 1) - length) * mScrollOffset;
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(center - length / 2, height - mIndicatorHeight, center + length / 2, height, mPaint);
    }

    private float tabCenter(int position) {
        View tab = mTabsContainer.getChildAt(position);
        return tab == null ? 0 : (tab.getLeft() + tab.getRight()) / 2f;
    }

    private float lineLength(int position) {
        if (mSameLineLength > 0) {
            return mSameLineLength;
        }
        TextView tab = (TextView) mTabsContainer.getChildAt(position);
        return tab == null ? 0 : tab.getPaint().measureText(tab.getText().toString());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
