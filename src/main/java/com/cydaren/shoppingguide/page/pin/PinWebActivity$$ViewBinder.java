/*
 * Connects PinWebActivity's eleven view fields to the views in its layout and clears them again.
 * bind finds each id with findRequiredView, which reports a missing view by the quoted field name.
 * castView then converts the view to the field's declared type, such as ProgressBar or
 * AdvancedWebView. unbind sets the same eleven fields back to null.
 */
package com.cydaren.shoppingguide.page.pin;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app969672.R;

public class PinWebActivity$$ViewBinder<T extends PinWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_pin_web_back, "field 'linear_pin_web_back'");
    target.linear_pin_web_back = finder.castView(view, R.id.linear_pin_web_back, "field 'linear_pin_web_back'");
    view = finder.findRequiredView(source, R.id.tv_pin_web_title, "field 'tv_pin_web_title'");
    target.tv_pin_web_title = finder.castView(view, R.id.tv_pin_web_title, "field 'tv_pin_web_title'");
    view = finder.findRequiredView(source, R.id.img_pin_web_title, "field 'img_pin_web_title'");
    target.img_pin_web_title = finder.castView(view, R.id.img_pin_web_title, "field 'img_pin_web_title'");
    view = finder.findRequiredView(source, R.id.progress_webview_ad, "field 'progressWebViewAd'");
    target.progressWebViewAd = finder.castView(view, R.id.progress_webview_ad, "field 'progressWebViewAd'");
    // swipe_target is the same id the list fragment binds to a RecyclerView. In this activity's
    // layout it must be an AdvancedWebView, or the cast fails for field webviewNative.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'webviewNative'");
    target.webviewNative = finder.castView(view, R.id.swipe_target, "field 'webviewNative'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields assigned in bind, in the same order; keep the two lists in step
    // when adding a field.
    target.linear_pin_web_back = null;
    target.tv_pin_web_title = null;
    target.img_pin_web_title = null;
    target.progressWebViewAd = null;
    target.webviewNative = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
  }
}
