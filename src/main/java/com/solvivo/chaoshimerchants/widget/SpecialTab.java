/*
 * Tab item for the pagerbottomtabstrip bottom bar that inflates special_tab into itself and keeps
 * an icon and a title in step with the checked state. initialize, both colour setters and
 * setChecked each store their value and call refresh, which picks the checked or default drawable
 * and colour from the fields, so these calls work in any order.
 */
package com.solvivo.chaoshimerchants.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Item of the main bottom bar: an icon over a title. The icon and the title colour follow the
 * checked state.
 */
public class SpecialTab extends BaseTabItem {

    private final ImageView mIcon;
    private final TextView mTitle;

    private Drawable mDefaultDrawable;
    private Drawable mCheckedDrawable;
    /**
     * Opaque grey and blue ARGB defaults, used until the setters replace them.
     */
    private int mDefaultTextColor = 0xff666666;
    private int mCheckedTextColor = 0xff0188fe;
    private boolean mChecked;

    public SpecialTab(Context context) {
        super(context);
        // attachToRoot true adds the inflated views under this tab, so findViewById below finds
        // them.
        LayoutInflater.from(context).inflate(R.layout.special_tab, this, true);
        mIcon = findViewById(R.id.widget_tab_icon);
        mTitle = findViewById(R.id.widget_tab_title);
    }

    /**
     * Sets the icons for the unchecked and checked states and the title.
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        // Loaded once here; refresh only swaps between these two drawables.
        mDefaultDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        mCheckedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableRes);
        mTitle.setText(title);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    private void refresh() {
        // Before initialize both drawables are null, which leaves the icon empty.
        mIcon.setImageDrawable(mChecked ? mCheckedDrawable : mDefaultDrawable);
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
    }
}
