/*
 * Declares the widgets, host activity and child fragment manager that the nine page hands to its
 * presenter, plus the refresh layout, loading view and error-reload controls. The interface holds
 * only getters, so what each one returns depends on the page that implements it.
 */
package com.cydaren.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cydaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 九块九页面交给presenter的控件
 */
public interface IndexNineView {

    RecyclerView getNavigationRecycler();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    LinearLayout getErrorReloadLayout();

    Activity getHostActivity();

    FragmentManager getChildManager();

    SwipeToLoadLayout getSwipeToLoadLayout();

    FrameLayout getIndicatorBase();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();
}
