/*
 * Builds a home tab's view in onCreateView: the subclass inflates it into rootView, then binding,
 * presenter, views, listeners and data follow in that order. isViewCreated marks the view as ready
 * until onDestroyView.
 */
package com.cydaren.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页各Tab页面的基类: 加载布局后绑定控件, 创建presenter, 初始化控件、监听和数据.
 */
public abstract class BaseChildFragment extends LazyFragment {
    // 所在Activity, 静态以便静态方法使用
    protected static Activity activity;
    // 视图是否已创建
    protected boolean isViewCreated;
    // 是否首次加载
    protected boolean isFirstLoad = true;

    /**
     * Must assign rootView, because the next step binds it and the method returns it.
     */
    protected abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void initPresenter() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        initView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        initListener();
        initData();
        // Set only after initData, so it is still false while the init hooks run.
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }
}
