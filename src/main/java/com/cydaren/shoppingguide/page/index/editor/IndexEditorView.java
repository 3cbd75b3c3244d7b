/*
 * Lists what IndexEditorSayFragment exposes to its presenter: the host Activity, the refresh
 * layout, web view, progress bar, error panel and reload button, each returned as the live widget.
 */
package com.cydaren.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface IndexEditorView {

    LinearLayout getLinearErrorReload();

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    Button getReloadButton();

}
