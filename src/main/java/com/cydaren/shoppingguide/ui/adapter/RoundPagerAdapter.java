/*
 * Pages a ViewPager by rush-buy round: each round passed to setRounds gets one page, titled with
 * the round's display name, and a subclass builds its Fragment in createPage. getCurrentRound
 * chooses the page to open first.
 */
package com.cydaren.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cydaren.shoppingguide.model.RushBuyRoundBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 场次分页: 每个场次一页, 页标题为场次名; 每页的Fragment由子类给出.
 */
public abstract class RoundPagerAdapter extends FragmentPagerAdapter {
    private final List<RushBuyRoundBean> rounds = new ArrayList<RushBuyRoundBean>();

    public RoundPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    protected abstract Fragment createPage(RushBuyRoundBean round);

    public void setRounds(List<RushBuyRoundBean> list) {
        rounds.clear();
        rounds.addAll(list);
        notifyDataSetChanged();
    }

    // 正在进行的场次的位置, 没有时为第一场
    public int getCurrentRound() {
        for (int i = 0; i < rounds.size(); i++) {
            // The first match wins: for statuses 2, 1, 1 the result is 1. An empty list also gives
            // 0.
            if (rounds.get(i).getStatus() == 1) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for the position, so
        // createPage normally runs once per page.
        return createPage(rounds.get(position));
    }

    @Override
    public int getCount() {
        return rounds.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rounds.get(position).getRound_show();
    }
}
