/*
 * Footprint page that inflates its layout and wires only the back control. It has no presenter, so
 * initPresenter is empty.
 */
package com.cydaren.shoppingguide.page.footprint;

import android.os.Bundle;
import android.view.View;

import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.dataoke.shoppingguide.app969672.R;

/**
 * 足迹: 首页标题栏的足迹按钮打开的页面.
 */
public class BrowseGoodsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.linear_browse_goods_back).setOnClickListener(this);
    }

    /**
     * Only the back control registers this listener, so any click here closes the page.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
