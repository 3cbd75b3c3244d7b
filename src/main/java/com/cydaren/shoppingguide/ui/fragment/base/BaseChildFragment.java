package com.cydaren.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页各Tab页面的基类: 加载布局后绑定控件, 创建presenter, 初始化控件、监听和数据;
 * 切换Tab(onHiddenChanged)转为onVisible/onInvisible与懒加载.
 */
public abstract class BaseChildFragment extends Fragment {
    // 所在Activity, 静态以便静态方法使用
    protected static Activity activity;
    // 根布局
    protected View rootView;
    // 是否对用户可见
    protected boolean isVisibleToUser;
    // 控件是否初始化完成
    protected boolean isPrepared;
    // 视图是否已创建
    protected boolean isViewCreated;
    // 是否首次加载
    protected boolean isFirstLoad = true;
    // 统计是否已开始
    protected boolean statEnabled;

    protected abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void lazyLoad();

    public void initPresenter() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void onVisible() {
        statEnabled = true;
    }

    protected void onInvisible() {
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
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && !isHidden()) {
            changeVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView != null) {
            changeVisibility(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (rootView != null) {
            changeVisibility(!hidden && getUserVisibleHint());
        }
    }

    private void changeVisibility(boolean visible) {
        isVisibleToUser = visible;
        if (visible) {
            onVisible();
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        isPrepared = false;
        isViewCreated = false;
    }
}
