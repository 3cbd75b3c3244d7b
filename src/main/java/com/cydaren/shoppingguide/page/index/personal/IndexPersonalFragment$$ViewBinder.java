/*
 * Wires the personal-page fragment's fields to views in its inflated layout, and clears them
 * again. bind does one lookup per field: findRequiredView fetches the view by resource id from
 * source, castView casts it to the field's declared type, and the result is written straight into
 * the target's field. unbind writes null into the same 29 fields that bind sets, so the two lists
 * must be edited together. A field added only to bind keeps its view referenced after unbind, and
 * a field added only to unbind is never filled. The quoted strings only label the field in
 * ButterKnife's error messages.
 */
package com.cydaren.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.ui.widget.NotifyingScrollView;

/**
 * The bound T lets one binder serve IndexPersonalFragment and any subclass. The binder must sit in
 * the fragment's package because the fields it writes are declared with no access modifier.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The Finder decides how to search source for ids. One local is reused for every lookup
    // because each view is stored in the target right after its cast.
    View view;
    // findRequiredView never hands back null. When the id is absent from source, ButterKnife
    // throws an IllegalStateException naming the field from the last argument, so a layout missing
    // any of these ids fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
    // castView is a generic cast. If the view's real class does not fit the field type,
    // ButterKnife turns the ClassCastException into an IllegalStateException carrying the same
    // label.
    target.linear_personal_title_base = finder.<LinearLayout>castView(view, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = finder.<LinearLayout>castView(view, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
    view = finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'");
    // The scroll view is cast to NotifyingScrollView, so the layout must declare that widget class
    // at this id, not a plain ScrollView, or this cast fails.
    target.scrollPersonal = finder.<NotifyingScrollView>castView(view, R.id.scroll_personal, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = finder.<ImageView>castView(view, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = finder.<TextView>castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
    target.tv_personal_user_name = finder.<TextView>castView(view, R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
    view = finder.findRequiredView(source, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
    target.linear_personal_save_money_base = finder.<LinearLayout>castView(view, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
    view = finder.findRequiredView(source, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
    target.tv_personal_save_money_value = finder.<TextView>castView(view, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
    view = finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linearToMyOrder'");
    target.linearToMyOrder = finder.<LinearLayout>castView(view, R.id.linear_to_my_order, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.linear_to_my_car, "field 'linearToMyCar'");
    target.linearToMyCar = finder.<LinearLayout>castView(view, R.id.linear_to_my_car, "field 'linearToMyCar'");
    view = finder.findRequiredView(source, R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
    target.linear_personal_favorite = finder.<LinearLayout>castView(view, R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
    view = finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = finder.<LinearLayout>castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = finder.<LinearLayout>castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
    target.linearPersonalService = finder.<LinearLayout>castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.linear_personal_help, "field 'linear_personal_help'");
    target.linear_personal_help = finder.<LinearLayout>castView(view, R.id.linear_personal_help, "field 'linear_personal_help'");
    view = finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
    target.linearPersonalShare = finder.<LinearLayout>castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
    view = finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
    target.linearPersonalUpdateOld = finder.<LinearLayout>castView(view, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
    // Each update group, Old and Pro, is bound as five views: a clickable row, a nested layout and
    // three text views. The fragment exposes nine of these ten to its presenter through getters;
    // it has no getter for linearVersionNameOld.
    view = finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = finder.<LinearLayout>castView(view, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = finder.<TextView>castView(view, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = finder.<TextView>castView(view, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = finder.<TextView>castView(view, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
    view = finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = finder.<LinearLayout>castView(view, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = finder.<LinearLayout>castView(view, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = finder.<TextView>castView(view, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = finder.<TextView>castView(view, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = finder.<TextView>castView(view, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
    // The resource id here is linear_download_status but the field is linearDownloadStatusPro. The
    // label string follows the field name, so an error message names the field rather than the id.
    view = finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
    target.linearDownloadStatusPro = finder.<LinearLayout>castView(view, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
    view = finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = finder.<TextView>castView(view, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
    view = finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = finder.<LinearLayout>castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
  }

  /**
   * unbind nulls each field without touching the views themselves, so the fragment no longer holds
   * the view tree through these fields. Reading any of them afterwards yields null until bind runs
   * again.
   */
  @Override
  public void unbind(T target) {
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    // The order here need not match bind. Only the set of fields must match, so each field set in
    // bind is cleared exactly once.
    target.linearPersonalAboutUs = null;
  }
}
