/*
 * Shows a web page with loading, progress and error feedback. init() reads the title and URL from
 * the host activity's intent, installs clients that drive the loading, progress and error layouts,
 * and starts the load. The error callback sets loadFailed and reload() clears it, so
 * onPageFinished can tell a failed load from a good one.
 */
package com.cydaren.shoppingguide.page.pin.presenter;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydaren.shoppingguide.page.pin.PinWebView;
import com.cydaren.shoppingguide.util.common.LogUtil;

public class PinWebPresenterImpl implements PinWebPresenter {
    private final PinWebView view;
    // 本次加载是否出错, 出错后页面加载完成也保持错误提示
    private boolean loadFailed;

    public PinWebPresenterImpl(PinWebView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Intent intent = view.getHostActivity().getIntent();
        view.getTitleText().setText(intent.getStringExtra("intent_title"));
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                // The flag is cleared only by reload(), so the error layout stays up after a
                // failed page finishes.
                if (!loadFailed) {
                    view.getErrorReloadLayout().setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                LogUtil.error("PinWebPresenterImpl_onReceivedError--->" + errorCode + " " + failingUrl);
                loadFailed = true;
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeToLoadLayout().setRefreshing(false);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                // Example: progress 60 shows the bar at 60; at 100 the bar hides.
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error layout is swapped for the loading layout before reloading;
                // onPageFinished or onReceivedError hides it again.
                view.getErrorReloadLayout().setVisibility(View.GONE);
                view.getLoadingLayout().setVisibility(View.VISIBLE);
                reload();
            }
        });
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getWebView().loadUrl(intent.getStringExtra("intent_url"));
    }

    @Override
    public void refresh() {
        // The pull indicator is stopped right after the reload starts, not when the page finishes,
        // and the loading layout is not shown for this path.
        reload();
        // 结束下拉
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void reload() {
        // Cleared before reloading so a successful reload can hide the error layout again in
        // onPageFinished.
        loadFailed = false;
        view.getWebView().reload();
    }
}
