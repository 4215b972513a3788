package com.solvivo.chaoshimerchants.widget.headerBehavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * Behavior of the home page's AppBarLayout, declared in the layout with app:layout_behavior.
 * HomeFragment reads it back from the layout params to set its drag callback.
 */
public class HomeHeaderBehavior extends AppBarLayout.Behavior {

    public HomeHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
