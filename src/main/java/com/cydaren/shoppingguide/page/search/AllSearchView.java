/*
 * Supplies AllSearchPresenterImpl with the host activity and the search bar's parts: the editable
 * box, the overlay text with its background, and the search button.
 */
package com.cydaren.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydaren.shoppingguide.ui.widget.CleanableEditText;

/**
 * 综合搜索(搜索结果页)交给presenter的控件
 */
public interface AllSearchView {

    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTextBackground();

    TextView getSearchTextView();

    LinearLayout getSearchButton();
}
