/*
 * Builds every screen in one fixed order in onCreate: layout, view binding, the launching intent,
 * title, presenter, views, listeners, then data. Subclasses must supply the layout, presenter and
 * views; the other steps do nothing unless overridden.
 */
package com.cydaren.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 所有页面Activity的基类: 设置布局, 绑定控件, 然后依次创建presenter, 初始化控件、监听和数据.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    // 启动本页面的Intent
    protected Intent intent;
    // 页面标题
    protected String title;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void resetTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Stored before the hooks run so that resetTitle, initPresenter and the others can read
        // extras from it.
        intent = getIntent();
        resetTitle();
        initPresenter();
        initView(savedInstanceState);
        initListeners();
        initData();
    }
}
