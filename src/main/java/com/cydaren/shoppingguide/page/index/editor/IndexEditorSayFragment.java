/*
 * Shows the 小编说 page in a web view inside a pull-to-refresh layout and hands loading to an
 * IndexEditorPresenterImpl built with this fragment as its IndexEditorView. initView inflates the
 * layout and finds the web view, initData sets the title and refresh listener and then asks the
 * presenter to init and load, and each pull calls refreshData. Visibility changes pair page start
 * and end statistics with resuming or pausing the web view, and destroying the view unbinds the
 * bound widgets and destroys the web view.
 */
package com.cydaren.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.cydaren.shoppingguide.page.index.editor.presenter.IndexEditorPresenterImpl;
import com.cydaren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexEditorView {
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;

    //        小编说
    AdvancedWebView webView;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    /**
     * Set by initPresenter; initData and onRefresh go through this instance's presenter.
     */
    private IndexEditorPresenter presenter;

    /**
     * Stores the tag in the arguments Bundle rather than a field, so it is restored with the
     * fragment when the system recreates it.
     */
    public static IndexEditorSayFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexEditorPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && !isPrepared) {

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        //统计
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        // Records the page under the class's simple name plus the suffix, so the key follows any
        // rename of the class.
        StatAgent.onPageStart(IndexEditorSayFragment.this.getClass().getSimpleName() + "_小编说");
        //恢复 WebView
        if (webView != null) {
            // Skipped while webView is still null, as it is before initView looks it up.
            webView.onResume();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        //统计
        try {
            // The stats calls and the pause sit inside one try, so any exception here is logged
            // and swallowed; a failure in onPageEnd also skips the web view pause.
            StatService.onPageEnd(getActivity(), "小编说");
            StatAgent.onPageEnd();
            //暂停 WebView
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.logError("IndexPersonalFragment-->" + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initData() {
        tvWebTitle.setText("小编说");

        mSwipeToLoadLayout.setOnRefreshListener(this);

        // presenter must already be set by initPresenter, and init runs before loadData; the
        // refresh listener is attached first, so a pull during loading reaches onRefresh.
        presenter.init();

        presenter.loadData();
    }

    @Override
    public Activity getHostActivity() {
        // activity is a field of the base class; this just hands it to the presenter side.
        return activity;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the view itself; the result is kept in
        // rootView.
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);

        // Looked up by hand; page callbacks act on this instance's web view.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);

        // Must be set before lazyLoad, which reads it.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the annotated fields; webView is not annotated, so it is destroyed separately
        // below and stays referenced in the field.
        ButterKnife.unbind(this);
        // 销毁 WebView, 视图重建时 initView 重新查找
        webView.destroy();
    }

    @Override
    public void onRefresh() {

        // Each pull-to-refresh gesture goes straight to the presenter; this fragment does not stop
        // the refresh indicator itself.
        presenter.refreshData();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
