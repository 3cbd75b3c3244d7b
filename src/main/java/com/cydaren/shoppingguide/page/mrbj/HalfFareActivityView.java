/*
 * Contract implemented by HalfFareNewActivity, which passes itself to
 * HalfFareActivityPresenterImpl. It exposes the host activity, the tab strip, the view pager, the
 * tab background and the loading layout of the half-fare page.
 */
package com.cydaren.shoppingguide.page.mrbj;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HalfFareActivityView {
    BaseActivity getBaseActivity();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();

    RelativeLayout getTabBackLayout();
}
