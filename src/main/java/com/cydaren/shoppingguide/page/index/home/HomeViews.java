/*
 * Declares the widgets and Android handles that a home screen hands to its presenter.
 * IndexHomeFragment implements it, returning its bound or static views, its host activity and its
 * child fragment manager.
 */
package com.cydaren.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydaren.shoppingguide.ui.widget.DragFloatView;
import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.MyGridView;
import com.cydaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HomeViews {

    MyGridView getGridTodayDeploy();

    TextView getSearchDescView();

    ImageView getImageFloatContent();

    DragFloatView getDragFloatView();

    View getViewCutLineIndicator();

    /**
     * In IndexHomeFragment this returns the fragment's stored activity field, not getActivity().
     */
    Activity getHostActivity();

    FragmentManager getChildManager();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();
}
