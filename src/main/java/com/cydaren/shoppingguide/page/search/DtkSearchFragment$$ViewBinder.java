/*
 * Connects the nineteen views of DtkSearchFragment's layout to that fragment's package-private
 * fields, and clears them again. The fragment's onCreateView reaches bind through ButterKnife.bind
 * with its root view as source, and its onDestroyView reaches unbind through ButterKnife.unbind.
 * Between the two calls, the fragment's getters hand these views to its presenter. The first five
 * ids match those bound for the all-search screen, while the search button uses its own id.
 */
package com.cydaren.shoppingguide.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The single view variable is reused for every lookup. findRequiredView fails with an
        // error naming the quoted field when an id is missing from source, and castView fails when
        // the view found is not of the field's class. Binding therefore stops at the first such
        // id, and the later fields stay unset.
        View view;
        view = (View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
        target.linear_left_back = (LinearLayout) finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
        view = (View) finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        target.linearSearchEditBac = (LinearLayout) finder.castView(view, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        view = (View) finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        target.edtSearchKeyword = (CleanableEditText) finder.castView(view, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        view = (View) finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        target.linearSearchTvBac = (LinearLayout) finder.castView(view, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        view = (View) finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        target.tvSearchKeyword = (TextView) finder.castView(view, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        // This id differs from the search-button id of the all-search layout, so this layout must
        // define its own id for the button.
        view = (View) finder.findRequiredView(source, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
        target.linearRightIconSearch = (LinearLayout) finder.castView(view, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
        // The suggestion area is a RelativeLayout holding a ListView of suggested words; the
        // fragment exposes both through getRelativeWordLayout and getRelativeWordListView.
        view = (View) finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        target.layout_search_word_relative = (RelativeLayout) finder.castView(view, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        view = (View) finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'");
        target.list_relative_search_word = (ListView) finder.castView(view, R.id.list_relative_search_word, "field 'list_relative_search_word'");
        // The scroll container comes first. The three sections after it follow one pattern of a
        // LinearLayout wrapper, a title TextView and a TagFlowLayout, for hot searches, categories
        // and history in turn.
        view = (View) finder.findRequiredView(source, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
        target.searchHistoryScrollview = (ScrollView) finder.castView(view, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
        view = (View) finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'");
        target.linearHotList = (LinearLayout) finder.castView(view, R.id.linear_hot_list, "field 'linearHotList'");
        view = (View) finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'");
        target.tvSearchHot = (TextView) finder.castView(view, R.id.tv_search_hot, "field 'tvSearchHot'");
        // For the three TagFlowLayout fields, castView requires the layout to declare these ids
        // with that class.
        view = (View) finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
        target.flowlayoutSearchHot = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
        view = (View) finder.findRequiredView(source, R.id.linear_category_list, "field 'linearCategoryList'");
        target.linearCategoryList = (LinearLayout) finder.castView(view, R.id.linear_category_list, "field 'linearCategoryList'");
        view = (View) finder.findRequiredView(source, R.id.tv_search_category, "field 'tvSearchCategory'");
        target.tvSearchCategory = (TextView) finder.castView(view, R.id.tv_search_category, "field 'tvSearchCategory'");
        view = (View) finder.findRequiredView(source, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
        target.flowlayoutSearchCategory = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
        view = (View) finder.findRequiredView(source, R.id.linear_history_list, "field 'linearHistoryList'");
        target.linearHistoryList = (LinearLayout) finder.castView(view, R.id.linear_history_list, "field 'linearHistoryList'");
        view = (View) finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
        target.tvSearchHistory = (TextView) finder.castView(view, R.id.tv_search_history, "field 'tvSearchHistory'");
        view = (View) finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
        target.flowlayoutSearchHistory = (TagFlowLayout) finder.castView(view, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
        // The clear-history control is bound last; getClearHistoryLayout exposes it to the
        // presenter.
        view = (View) finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'");
        target.linearClearHistory = (LinearLayout) finder.castView(view, R.id.linear_clear_history, "field 'linearClearHistory'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here in the same order. After this no field still
        // points into the destroyed view tree, and the fragment's getters return null.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
