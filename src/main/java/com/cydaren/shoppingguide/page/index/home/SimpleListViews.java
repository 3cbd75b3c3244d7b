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
 * Smaller list contract than ListPageViews: plain RecyclerView, no sort, footer or retry views,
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

    LinearLayout getLinearLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getHeaderLayout();

    View getCutLineView();

    GridLayoutManager getGridLayoutManager();

    void reload();

}
