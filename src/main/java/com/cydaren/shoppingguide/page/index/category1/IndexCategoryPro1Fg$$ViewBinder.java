/*
 * Binds eight views of the IndexCategoryPro1Fg layout into the fragment's fields by id, and clears
 * the same eight fields again. bind looks up each id in source with findRequiredView, then
 * castView converts the view to the field's type. The quoted field name is only used in error
 * messages. The fragment's null checks on linearLoading and linearErrorReload depend on unbind
 * setting those fields back to null.
 */
package com.cydaren.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app969672.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so every one of these ids must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.linear_title_search_bac, "field 'linearSearchKeywordBac'");
    target.linearSearchKeywordBac = finder.castView(view, R.id.linear_title_search_bac, "field 'linearSearchKeywordBac'");
    view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search_keyword, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.linear_category_base, "field 'linearCategoryBase'");
        target.linearCategoryBase = finder.castView(view, R.id.linear_category_base, "field 'linearCategoryBase'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");

  }

  @Override
  public void unbind(T target) {
    // Clears the same eight fields that bind set, so a late callback in the fragment sees null
    // instead of a view from a destroyed layout.
    target.linearSearchKeywordBac = null;
    target.tvSearch = null;
        target.linearLoading = null;
        target.linearCategoryBase = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
  }
}
