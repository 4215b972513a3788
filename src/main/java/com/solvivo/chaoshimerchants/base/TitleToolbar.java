/*
 * Toolbar whose title is drawn by its own centered TextView instead of the built-in title. Every
 * constructor path runs init, which creates that view and fills in a default navigation icon.
 */
package com.solvivo.chaoshimerchants.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标题居中的Toolbar。setTitle写入居中的标题文字；布局未指定返回图标时使用主题的返回箭头。
 * 布局里的其他子View（如右侧的needsx）照常排布。
 */
public class TitleToolbar extends Toolbar {

    /**
     * Created lazily by ensureTitleView; null only until the first setTitle or init.
     */
    private TextView titleView;

    public TitleToolbar(Context context) {
        this(context, null);
    }

    public TitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ensureTitleView();
        if (getNavigationIcon() == null) {
            // Reads homeAsUpIndicator from the current theme; if the theme does not define it, the
            // drawable is null and no icon shows.
            TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            setNavigationIcon(a.getDrawable(0));
            a.recycle();
        }
    }

    /**
     * The super constructor may call setTitle before init runs, so the view is made on first use.
     */
    private void ensureTitleView() {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            // Gravity.CENTER centers the text across the whole toolbar, not just in the space
            // beside the navigation button.
            addView(titleView, new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        ensureTitleView();
        // super.setTitle is skipped, so the built-in title view is never shown.
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return titleView == null ? null : titleView.getText();
    }
}
