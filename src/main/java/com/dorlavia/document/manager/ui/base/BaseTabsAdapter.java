package com.dorlavia.document.manager.ui.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter whose pages are built once, in the constructor. The page at index i carries the
 * title at index i.
 */
public abstract class BaseTabsAdapter extends FragmentPagerAdapter {

    protected Context context;

    private final String[] titles;
    private final BaseFragment[] fragments;

    public BaseTabsAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        // Set first, because subclasses read it in getTitles.
        this.context = context;
        this.titles = getTitles();
        this.fragments = createFragments();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    protected abstract String[] getTitles();

    protected abstract BaseFragment[] createFragments(Object... args);
}
