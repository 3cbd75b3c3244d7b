package com.cydaren.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表、搜索等页面Fragment的基类. 子类在onCreateView中调用super后自行绑定控件;
 * 控件初始化在onActivityCreated中进行, 可见性变化(切换Tab: onHiddenChanged, 翻页: setUserVisibleHint)
 * 转为onVisible/onInvisible与懒加载.
 */
public abstract class BaseFragment extends Fragment {
    // 所在Activity
    protected Activity activity;
    // 根布局
    protected View rootView;
    // 是否对用户可见
    protected boolean isVisibleToUser;
    // 控件是否初始化完成
    protected boolean isPrepared;
    // 页面是否正在显示
    protected boolean isShowing;
    // 统计是否已开始
    protected boolean statEnabled;

    public abstract void initPresenter();

    public abstract Activity getHostActivity();

    protected abstract void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void lazyLoad();

    protected void checkRoundShow() {
    }

    protected void onVisible() {
        isShowing = true;
        statEnabled = true;
        checkRoundShow();
    }

    protected void onInvisible() {
        isShowing = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        super.onActivityCreated(savedInstanceState);
        initView();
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
    }
}
