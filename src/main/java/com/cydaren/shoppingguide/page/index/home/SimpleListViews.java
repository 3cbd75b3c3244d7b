package com.cydaren.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Smaller list contract than ListPageViews: plain RecyclerView, no sort, error, loading or retry views,
 * plus a reload() action.
 */
public interface SimpleListViews {
    //activity
    Activity getActivity();

    Activity getHostActivity();

    //基础UI
    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    View getCutLineView();

    GridLayoutManager getGridLayoutManager();

    void reload();

}
