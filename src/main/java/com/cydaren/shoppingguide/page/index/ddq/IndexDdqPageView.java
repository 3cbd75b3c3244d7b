package com.cydaren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * Views and hosts that callers of the ddq page reach through this interface: status layouts,
 * banner pager and indicator, and the fragment manager.
 */
public interface IndexDdqPageView
{
    RelativeLayout getEmptyBaseLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();

    LinearLayout getContainerLayout();

    HackyViewPager getBannerPager();

    RecyclerIndicatorView getIndicatorView();

    FragmentManager getSupportFragmentManager();

    Activity getHostActivity();
}
