// Stand-in for the PagerBottomTabStrip library (me.majiajie.pagerbottomtabstrip), written from the app's calls.
package me.majiajie.pagerbottomtabstrip;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/** Keeps the selected item of the bar and tells the listeners; tied to a ViewPager both ways. */
public class NavigationController {

    private final List<BaseTabItem> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;
    private ViewPager mViewPager;

    NavigationController(List<BaseTabItem> items) {
        mItems = items;
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    /** Selects the item at index: checks it, unchecks the rest, shows the pager's page and tells the listeners. */
    public void setSelect(int index) {
        int old = mSelected;
        if (index == old) {
            for (OnTabItemSelectedListener l : new ArrayList<>(mListeners)) {
                l.onRepeat(index);
            }
            return;
        }
        mSelected = index;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setChecked(i == index);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
        for (OnTabItemSelectedListener l : new ArrayList<>(mListeners)) {
            l.onSelected(index, old);
        }
    }

    /** A tap on an item shows that page; a page change selects that item. */
    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mSelected) {
                    setSelect(position);
                }
            }
        });
        if (viewPager.getCurrentItem() != mSelected) {
            viewPager.setCurrentItem(mSelected, false);
        }
    }
}
