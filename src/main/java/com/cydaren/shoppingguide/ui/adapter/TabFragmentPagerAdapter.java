/*
 * Pages a fixed list of fragments in a ViewPager, and each page is titled with the string at the
 * same index of a parallel list.
 */
package com.cydaren.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 分类标签页: 每个分类一页, 标题显示在标签栏上.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Kept by reference, not copied; it needs at least as many entries as fragments, because the
     * page count comes from fragments alone.
     */
    private final List<String> titles;

    public TabFragmentPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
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
