/*
 * Splits view setup across two callbacks: onCreateView inflates the content and creates the
 * presenter, and onActivityCreated runs initView before LazyFragment checks for the first display.
 * isShowing follows LazyFragment's visibility changes.
 */
package com.cydaren.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表、搜索等页面Fragment的基类. 子类在onCreateView中调用super后自行绑定控件;
 * 控件初始化在onActivityCreated中进行.
 */
public abstract class BaseFragment extends LazyFragment {
    // 所在Activity
    protected Activity activity;
    // 页面是否正在显示
    protected boolean isShowing;

    public abstract void initPresenter();

    public abstract Activity getHostActivity();

    /**
     * Must assign rootView, which onCreateView returns.
     */
    protected abstract void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected void checkRoundShow() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        isShowing = true;
        // Runs after isShowing is set to true, so this hook sees the page as showing.
        checkRoundShow();
    }

    @Override
    protected void changeVisibility(boolean visible) {
        super.changeVisibility(visible);
        // 隐藏时在onInvisible之后清除, onInvisible中仍可知道页面刚才在显示
        isShowing = visible;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity; any other host context
        // throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContent(inflater, container, savedInstanceState);
        initPresenter();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // 控件已绑定, 初始化后再处理首次显示
        initView();
        super.onActivityCreated(savedInstanceState);
    }
}
