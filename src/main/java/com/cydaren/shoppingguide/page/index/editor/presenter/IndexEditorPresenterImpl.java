/*
 * Shows a web page whose address comes from the server. init attaches the web view callbacks and
 * the reload button. loadData then asks the "editor/page" endpoint for a URL on an IO thread and
 * loads it in the web view on the main thread. Pull-to-refresh ends when the page finishes loading
 * or when any failure reaches showError, which also shows the error-reload block. refreshData only
 * repeats loadData. init should run before the first load, or nothing ends the refresh spinner or
 * moves the progress bar.
 */
package com.cydaren.shoppingguide.page.index.editor.presenter;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.index.editor.IndexEditorView;
import com.cydaren.shoppingguide.page.index.editor.bean.EditorPageBean;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.dataoke.shoppingguide.app969672.R;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexEditorPresenterImpl implements IndexEditorPresenter {
    private final IndexEditorView view;

    public IndexEditorPresenterImpl(IndexEditorView view) {
        // The view is the only state kept here; progress, refresh and error state live in the
        // widgets it returns.
        this.view = view;
    }

    @Override
    public void init() {
        // A later call replaces this client, so only the callbacks from the most recent init stay
        // active.
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // 加载完成, 结束下拉刷新
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Logs the error code and description, then falls into the same failure path as a
                // bad server reply.
                LogUtil.logError("IndexEditorPresenterImpl-onReceivedError->" + errorCode + " " + description);
                showError();
            }
        });
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // 加载进度, 完成后隐藏进度条
                ProgressBar progressBar = view.getProgressBar();
                progressBar.setProgress(newProgress);
                // Below 100 the bar stays visible with that value, for example 45; at 100 it is
                // hidden.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // 标题栏显示网页标题 (标题栏与网页在同一页面中)
                TextView tvTitle = (TextView) webView.getRootView().findViewById(R.id.index_editor_tv_title);
                // The title view is looked up from the web view's root view, so it is found only
                // when it shares that view tree; a missing view or an empty title leaves the old
                // text.
                if (tvTitle != null && !TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes straight to loadData, which hides the error block before it requests
                // again.
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Hide a previous error first, so a retry does not keep showing it while the request is
        // pending.
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("editor/page"));
        // The request runs on the IO scheduler and the reply arrives on the main thread, where the
        // web view and the other widgets can be touched.
        ApiClient.getApi(ApiClient.BASE_URL).getEditorPage(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<EditorPageBean>>() {
                    @Override
                    public void call(ApiResponse<EditorPageBean> response) {
                        // Loads only when status is 0 and a non-empty URL came back; any other
                        // reply is logged with its message and shown as an error.
                        if (response.getStatus() == 0 && response.getData() != null
                                && !TextUtils.isEmpty(response.getData().getUrl())) {
                            view.getWebView().loadUrl(response.getData().getUrl());
                        } else {
                            LogUtil.logError("IndexEditorPresenterImpl-loadData->" + response.getMsg());
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network or parsing failure takes the same error path as a bad reply.
                        LogUtil.logError("IndexEditorPresenterImpl-loadData->" + throwable.toString());
                        showError();
                    }
                });
    }

    /**
     * 重新向接口取网页地址并加载; 网页加载完成或出错时结束下拉刷新
     */
    @Override
    public void refreshData() {
        loadData();
    }

    /**
     * Common failure path: hides the progress bar, shows the retry block and stops the
     * pull-to-refresh spinner so it does not keep spinning.
     */
    private void showError() {
        view.getProgressBar().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        view.getSwipeLayout().setRefreshing(false);
    }
}
