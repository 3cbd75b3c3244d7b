/*
 * Gives the web presenter the host activity and each view it drives (the web view, progress bar,
 * title text and image, pull-to-refresh, loading and error/reload views) without tying it to
 * PinWebActivity, which returns its bound fields.
 */
package com.cydaren.shoppingguide.page.pin;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface PinWebView  {
    LinearLayout getLoadingLayout();

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    TextView getTitleText();

    ImageView getTitleImage();

    LinearLayout getErrorReloadLayout();

    Button getReloadButton();
}
