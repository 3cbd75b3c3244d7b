/*
 * Supplies one CategoryLevel2Fragment per first-level category to a ViewPager, built from that
 * category's item list. Every page reports POSITION_NONE, so setData throws away all current pages
 * and rebuilds them.
 */
package com.cydaren.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cydaren.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.cydaren.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * 二级页面: 每个一级分类一页, 页面列出该分类的二级项.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {
    private List<CategoryLevel2Base> list;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> list) {
        super(fm);
        this.list = list;
    }

    // 换成新数据, 重建全部页面
    public void setData(List<CategoryLevel2Base> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only for pages it does not yet hold; the item list is copied into
        // the new fragment's arguments.
        return CategoryLevel2Fragment.newInstance(list.get(position).getCategoryLevel2());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Without this, notifyDataSetChanged would keep the old fragments showing the old items.
        return POSITION_NONE;
    }
}
