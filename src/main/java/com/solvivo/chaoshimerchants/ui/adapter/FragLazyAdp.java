package com.solvivo.chaoshimerchants.ui.adapter;

import android.support.v4.app.FragmentManager;

import com.solvivo.chaoshimerchants.base.BaseFragment;

import java.util.List;

/**
 * Pager adapter for lazily loading pages (BaseLazyLoadFragment). The pager's visibility hints are
 * what start each page's load, so it needs nothing beyond HeaderFragAdp.
 */
public class FragLazyAdp extends HeaderFragAdp {

    public FragLazyAdp(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
        super(fm, titles, fragments);
    }
}
