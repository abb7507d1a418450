/*
 * Supplies fragments and tab titles to a ViewPager. Both lists are read by the same index, so
 * titles needs at least as many entries as fragments. The page count follows the fragment list
 * alone.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter for tabbed screens: fragments and titles pair by index.
 */
public class VpfagmentAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public VpfagmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    /** Replaces the tab titles and redraws the tabs. */
    public void setDatas(List<String> titles) {
        // Only the titles are replaced. The fragment list stays as it was passed to the
        // constructor.
        this.titles = titles;
        notifyDataSetChanged();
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
