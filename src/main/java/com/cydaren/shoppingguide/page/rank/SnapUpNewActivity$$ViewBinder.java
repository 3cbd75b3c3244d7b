/*
 * Fills SnapUpNewActivity's four bound views (the back area, the title text, the title image and
 * the tab container) and nulls them on unbind. Each lookup throws if its id is missing or the view
 * has another type.
 */
package com.cydaren.shoppingguide.page.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app969672.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.linear_snap_up_back = finder.castView((View) finder.findRequiredView(source, R.id.linear_snap_up_back, "field 'linear_snap_up_back'"), R.id.linear_snap_up_back, "field 'linear_snap_up_back'");
    target.tv_snap_up_new_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'"), R.id.tv_snap_up_new_title, "field 'tv_snap_up_new_title'");
    target.img_snap_up_new_title = finder.castView((View) finder.findRequiredView(source, R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'"), R.id.img_snap_up_new_title, "field 'img_snap_up_new_title'");
    // tab must be a FrameLayout in the layout, because initView adds the tab indicator into it.
    target.tab = finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
  }

  @Override
  public void unbind(T target) {
    target.linear_snap_up_back = null;
    target.tv_snap_up_new_title = null;
    target.img_snap_up_new_title = null;
    target.tab = null;
  }
}
