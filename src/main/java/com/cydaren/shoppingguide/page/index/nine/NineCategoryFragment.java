/*
 * Reuses the home category list fragment, but its floating-button getters return the static
 * widgets of IndexNineNewFragment. The shared float-button helper therefore drives the nine page's
 * button, not the home screen's.
 */
package com.cydaren.shoppingguide.page.index.nine;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydaren.shoppingguide.page.index.home.HomeCategoryFragment;

/**
 * 九块九 - 一个分类的商品列表: 与首页分类列表相同, 悬浮按钮用九块九页面自己的
 */
public class NineCategoryFragment extends HomeCategoryFragment {

    public static NineCategoryFragment newInstance(String categoryName, int categoryId) {
        NineCategoryFragment fragment = new NineCategoryFragment();
        // Builds a home category fragment only to copy its argument bundle, so this fragment
        // starts with the same name and id arguments.
        fragment.setArguments(HomeCategoryFragment.newInstance(categoryName, categoryId).getArguments());
        return fragment;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Reads IndexNineNewFragment's static accessor on every call, so the widget the nine page
        // currently holds is always the one returned.
        return IndexNineNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexNineNewFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexNineNewFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexNineNewFragment.getLinearFloatBtnToTop();
    }
}
