/*
 * Fills IndexHomeFragment's @Bind fields from the inflated layout and clears them again.
 * ButterKnife.bind in the fragment's onCreateView runs bind with the root view as source, and
 * ButterKnife.unbind in onDestroyView runs unbind. Each lookup goes through findRequiredView, so a
 * layout missing any of these ids makes binding throw instead of leaving a null field. castView
 * then checks that the found view matches the field's declared type.
 */
package com.cydaren.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.ui.widget.DragFloatView;

/**
 * The bound on T lets this binder fill subclasses too; the target fields are package-private,
 * which is why this class sits in the same package to assign them.
 */
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.linearTitleSearchBac = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_title_search_bac, "field 'linearTitleSearchBac'"), R.id.linear_title_search_bac, "field 'linearTitleSearchBac'"));
    target.tvTitleSearchDesc = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvTitleSearchDesc'"), R.id.tv_search_keyword, "field 'tvTitleSearchDesc'"));
    target.linearTitleFoot = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_title_foot, "field 'linearTitleFoot'"), R.id.linear_title_foot, "field 'linearTitleFoot'"));
    target.linearTodayDeploy = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'"), R.id.linear_today_deploy, "field 'linearTodayDeploy'"));
    // This FrameLayout is only a container: IndexHomeFragment.initView() inflates the custom tab
    // strip into it.
    target.tab = ((FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'"));
    target.linearTab = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'"), R.id.linear_tab, "field 'linearTab'"));
    target.linear_tab_pick = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_tab_pick, "field 'linear_tab_pick'"), R.id.linear_tab_pick, "field 'linear_tab_pick'"));
    target.tv_tab_pick = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_pick, "field 'tv_tab_pick'"), R.id.tv_tab_pick, "field 'tv_tab_pick'"));
    target.imageErrorReminder = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'"));
    target.tvErrorReminder = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'"));
    target.btnErrorReload = ((Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'"));
    target.linearErrorReload = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'"));
    target.dragFloatViewBase = ((DragFloatView) finder.castView((View) finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'"), R.id.drag_float_view_index_ad, "field 'dragFloatViewBase'"));
    target.linearFloatClose = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'"), R.id.linear_float_close, "field 'linearFloatClose'"));
    target.imageFloatContent = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'"), R.id.image_float_index_ad, "field 'imageFloatContent'"));
    // No castView here because the field is a plain View, so any widget type under this id is
    // accepted.
    target.viewCutLineIndicator = ((View) finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'"));
  }

  @Override
  public void unbind(T target) {
    target.linearTitleSearchBac = null;
    target.tvTitleSearchDesc = null;
    target.linearTitleFoot = null;
    target.linearTodayDeploy = null;
    target.tab = null;
    target.linearTab = null;
    target.linear_tab_pick = null;
    target.tv_tab_pick = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.dragFloatViewBase = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.viewCutLineIndicator = null;
  }
}
