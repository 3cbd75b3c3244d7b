/*
 * Presents a list of first-level categories to VerticalTabLayout as one tab per entry, titled from
 * the entry. All positions fall in group 0. Every group query returns the same shared group and
 * the full list size.
 */
package com.cydaren.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.FragmentActivity;

import com.cydaren.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.cydaren.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabDataSource;
import com.cydaren.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabModel;

import java.util.List;

/**
 * 一级分类竖向Tab的数据源: 每个一级分类一个Tab, 全部在一组中.
 */
public class CategoryLevel1Adapter implements VerticalTabDataSource {
    /**
     * A single static instance shared by all adapters; the group class holds no data, so one
     * instance is enough.
     */
    private static final VerticalTabModel.VerticalTabModelGroup GROUP = new VerticalTabModel.VerticalTabModelGroup();

    private final List<CategoryLevel1> list;

    public CategoryLevel1Adapter(FragmentActivity activity, List<CategoryLevel1> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads the list live, so later additions to the caller's list are counted too; the list
        // must not be null.
        return list.size();
    }

    @Override
    public int getGroupIndex(int position) {
        return 0;
    }

    @Override
    public VerticalTabModel.VerticalTabModelItem getTabItem(int position) {
        // A new tab model is built on each call; VerticalTabLayout reads only its title.
        return new VerticalTabModel.VerticalTabModelItem(list.get(position).getTitle());
    }

    @Override
    public VerticalTabModel.VerticalTabModelGroup getTabGroup(int groupIndex) {
        return GROUP;
    }

    @Override
    public int getGroupSize(int groupIndex) {
        return list.size();
    }
}
