/*
 * Turns the two Android visibility signals, the user-visible hint from paging and the hidden state
 * from show and hide, into one state that is visible only when the hint is true and the fragment
 * is not hidden. Changes that arrive before a view exists are skipped, and onActivityCreated takes
 * up the first state.
 */
package com.cydaren.shoppingguide.ui.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 懒加载: 可见性变化(切换Tab: onHiddenChanged, 翻页: setUserVisibleHint)转为onVisible/onInvisible与lazyLoad.
 */
public abstract class LazyFragment extends Fragment {
    // 根布局
    protected View rootView;
    // 是否对用户可见
    protected boolean isVisibleToUser;
    // 控件是否初始化完成
    protected boolean isPrepared;
    // 统计是否已开始
    protected boolean statEnabled;

    protected abstract void lazyLoad();

    protected void onVisible() {
        statEnabled = true;
    }

    protected void onInvisible() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 首次显示
        if (getUserVisibleHint() && !isHidden()) {
            changeVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before onCreateView; the check waits for a view, and onActivityCreated
        // then applies the state.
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

    protected void changeVisibility(boolean visible) {
        isVisibleToUser = visible;
        // Nothing is compared with the previous state, so every visible signal runs onVisible and
        // lazyLoad again; subclasses decide whether to reload.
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
