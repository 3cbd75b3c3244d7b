/*
 * Supplies DtkSearchPresenterImpl with the host activity and intent and the search bar's parts. It
 * also gives a row layout plus a tag flow layout for each of hot words, categories and history,
 * the clear-history control, and the panel and list for relative words.
 */
package com.cydaren.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydaren.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索页(热词、分类、历史、联想词)交给presenter的控件
 */
public interface DtkSearchView {

    Activity getHostActivity();

    /**
     * Source of the hot word carried in when the page opens.
     */
    Intent getHostIntent();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTextBackground();

    TextView getSearchTextView();

    LinearLayout getSearchButton();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordListView();
}
