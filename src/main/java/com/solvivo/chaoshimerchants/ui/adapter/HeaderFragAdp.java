package com.solvivo.chaoshimerchants.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solvivo.chaoshimerchants.base.BaseFragment;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments. The titles are the tab texts, in the same order as
 * the fragments.
 */
public class HeaderFragAdp extends FragmentPagerAdapter {

    private List<String> titles;
    private List<BaseFragment> fragments;

    public HeaderFragAdp(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
