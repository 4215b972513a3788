package com.solvivo.chaoshimerchants;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: the test accounts' password and the rows of a list. */
public final class Screens {

    /** MD5 of "123456", the password of the test accounts. */
    public static final String PWD = "E10ADC3949BA59ABBE56E057F20F883E";

    private Screens() {
    }

    /** The row views of a list, after a layout pass tall enough to hold them all (footer last). */
    public static List<View> rows(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        List<View> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            l.add(rv.getChildAt(i));
        }
        return l;
    }
}
