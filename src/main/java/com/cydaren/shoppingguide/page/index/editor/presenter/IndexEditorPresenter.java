package com.cydaren.shoppingguide.page.index.editor.presenter;

/**
 * 小编说页面: 设置网页, 加载接口给出的网页, 下拉刷新
 */
public interface IndexEditorPresenter {

    void init();

    void loadData();

    void refreshData();
}
