/*
 * Describes the views and data a ddq list screen hands out: the host activity, the list, its
 * layout manager, swipe refresh, empty, error and loading layouts, the round shown, and layouts of
 * the enclosing page. IndexDdqNewListFragment implements it and passes itself to DdqListPresenter.
 */
package com.cydaren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cydaren.shoppingguide.model.RushBuyRoundBean;
import com.cydaren.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView
{

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBase();

    /**
     * The getParent methods return layouts of the enclosing page, not of the list. In
     * IndexDdqNewListFragment they come from static getters of IndexDdqNewFragment.
     */
    RelativeLayout getParentFloatBtnLayout();

    LinearLayout getParentFloatNumLayout();

    LinearLayout getParentToTopLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();

    RushBuyRoundBean getRoundBean();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();
}
