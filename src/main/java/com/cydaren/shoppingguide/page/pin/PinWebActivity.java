/*
 * Shows an AdvancedWebView page with a title area, a progress bar, pull-to-refresh and loading and
 * error views, and leaves loading the page to a PinWebPresenter that reaches them through the
 * PinWebView getters. The base activity takes the layout from getLayoutId. onCreate binds the
 * views, and initView registers the refresh and back listeners and calls presenter.init. The
 * hardware back key first walks the web view's history, while the on-screen back area closes the
 * page at once. onDestroy destroys the web view.
 */
package com.cydaren.shoppingguide.page.pin;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.pin.presenter.PinWebPresenter;
import com.cydaren.shoppingguide.page.pin.presenter.PinWebPresenterImpl;
import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.cydaren.shoppingguide.util.PageStatUtil;

import im.delight.android.webview.AdvancedWebView;

/**
 * 拼团
 */

public class PinWebActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, PinWebView {

    @Bind(R.id.img_pin_web_title)
    ImageView img_pin_web_title;
    @Bind(R.id.linear_pin_web_back)
    LinearLayout linear_pin_web_back;
    @Bind(R.id.tv_pin_web_title)
    TextView tv_pin_web_title;

    @Bind(R.id.progress_webview_ad)
    ProgressBar progressWebViewAd;
    @Bind(R.id.swipe_target)
    AdvancedWebView webviewNative;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Created in initPresenter; initView and onRefresh call it without a null check.
     */
    private PinWebPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pin_web;
    }

    @Override
    public void initPresenter() {
        presenter = new PinWebPresenterImpl(this);
    }

    @Override
    protected void resetTitle() {
        this.title = "";
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(Activity) searches the activity's content view, so it runs after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 从webView回退
     */
    private void goBackOrFinish() {
        // Steps back one page in web history while there is any, and otherwise closes the
        // activity.
        if (webviewNative.canGoBack()) {
            webviewNative.goBack();
        } else {
            finishActivity();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The presenter starts its work here; pull-to-refresh later reaches it through onRefresh,
        // which calls presenter.refresh.
        presenter.init();
        linear_pin_web_back.setOnClickListener(this);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return this.webviewNative;
    }

    @Override
    public ProgressBar getProgressBar() {
        return this.progressWebViewAd;
    }

    @Override
    public TextView getTitleText(){
        return tv_pin_web_title;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public ImageView getTitleImage() {
        return img_pin_web_title;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Only the back area is handled. It finishes the activity directly without stepping
            // back through web history.
            case R.id.linear_pin_web_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after super.onDestroy, so nothing should use the object
        // returned by getWebView after this point.
        webviewNative.destroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // With web history present, the key steps back one page and returns true to consume the
        // event. Otherwise the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webviewNative.canGoBack()) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view under a fixed page name each time the activity resumes.
        PageStatUtil.recordPage(this.getApplicationContext(), "\u805a\u5212\u7b97\u62fc\u56e2");
    }
}
