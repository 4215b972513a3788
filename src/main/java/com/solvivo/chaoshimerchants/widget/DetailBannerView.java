/*
 * Builds a FrameLayout holding a ViewPager of picture fragments and a rounded counter label over
 * its bottom-right corner. setImages copies the picture list out of the map, installs a
 * state-saving fragment adapter over it and shows the first count; after that, each page selection
 * updates the counter through showIndicator. The counter stays hidden while there are no pictures,
 * and calling setImages again replaces both the adapter and the list.
 */
package com.solvivo.chaoshimerchants.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.bean.PhotoAlbumBean;
import com.solvivo.chaoshimerchants.ui.frgament.BannerPicFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Swipeable banner of shop pictures, one BannerPicFragment per picture, with a "1/N" counter in
 * the bottom-right corner.
 */
public class DetailBannerView extends FrameLayout {

    private final ViewPager mViewPager;
    private final TextView mIndicator;
    /**
     * The same list the adapter reads; here it serves only the counter's total and the empty
     * check.
     */
    private List<PhotoAlbumBean.PhotoAlbumDetail> mImages = new ArrayList<>();

    public DetailBannerView(Context context) {
        // Passing null attrs keeps all setup in the two-argument constructor.
        this(context, null);
    }

    public DetailBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pages are fragments, which need a container id; each banner gets its own.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padH = dp(8);
        int padV = dp(2);
        mIndicator.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        // Black at alpha 0x66 (102 of 255), a translucent dark pill behind the white text.
        background.setColor(0x66000000);
        background.setCornerRadius(dp(10));
        mIndicator.setBackground(background);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
        lp.setMargins(0, 0, dp(12), dp(12));
        // Hidden until setImages supplies pictures.
        mIndicator.setVisibility(GONE);
        addView(mIndicator, lp);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /**
     * Shows the pictures in map under "image" (an ArrayList of PhotoAlbumDetail). The pages are
     * fragments of the given (child) fragment manager.
     */
    @SuppressWarnings("unchecked")
    public void setImages(HashMap<String, Object> map, FragmentManager fragmentManager) {
        // A map without "image" makes the copy constructor throw NullPointerException, and a value
        // of another type fails the cast; the copy keeps later changes to the caller's list away
        // from the adapter.
        ArrayList<PhotoAlbumBean.PhotoAlbumDetail> all = new ArrayList<>((ArrayList<PhotoAlbumBean.PhotoAlbumDetail>) map.get("image"));
        mImages = all;
        mViewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Each page receives its own picture's URL plus the whole list.
                return BannerPicFragment.getInstance(all.get(position).getPictureUrl(), all);
            }

            @Override
            public int getCount() {
                return all.size();
            }
        });
        // setAdapter does not report the first page through onPageSelected, so the counter is set
        // here; with 5 pictures it reads "1/5".
        showIndicator(0);
    }

    private void showIndicator(int position) {
        if (mImages.isEmpty()) {
            mIndicator.setVisibility(GONE);
            return;
        }
        mIndicator.setVisibility(VISIBLE);
        // position is 0-based, so the third of 5 pages shows "3/5".
        mIndicator.setText((position + 1) + "/" + mImages.size());
    }

    private int dp(float value) {
        // Truncates rather than rounds: dp(10) at density 2.625 gives 26px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
