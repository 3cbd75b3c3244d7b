/*
 * Hosts seven tab pages in one container. All the fragments are added and hidden up front, and
 * showPage switches which one is visible instead of replacing them, so each page keeps its state.
 * Tabs are TextViews built in code whose tag holds the page index, so one click handler serves
 * them all. Three sets track refreshing: pages shown at least once, pages picked by
 * prepareRefresh, and pages that startRefresh marks stale so that showPage calls onRefresh when
 * they next appear. Key events go to the current page's static handler before the activity's.
 */
package com.cydaren.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.cydaren.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.cydaren.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.cydaren.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.cydaren.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.cydaren.shoppingguide.page.index.home.IndexHomeFragment;
import com.cydaren.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.cydaren.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.cydaren.shoppingguide.ui.activity.base.BaseActivity;
import com.dataoke.shoppingguide.app969672.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 首页: 底部Tab栏切换各Tab页面.
 */
public class IndexActivity extends BaseActivity {
    // 是否由推送打开
    public static boolean fromPush;

    /**
     * pages and tabs share indexes, because addPage appends to both together.
     */
    private final List<Fragment> pages = new ArrayList<Fragment>();
    private final List<TextView> tabs = new ArrayList<TextView>();
    private LinearLayout tabBar;
    /**
     * -1 until the first showPage, so that first call hides nothing.
     */
    private int currentPage = -1;
    // 显示过(已加载)的页面
    private final Set<Fragment> loadedPages = new HashSet<Fragment>();
    // 刷新时记下的其他页面
    private final Set<Fragment> refreshPages = new HashSet<Fragment>();
    // 下次显示时重新加载的页面
    private final Set<Fragment> stalePages = new HashSet<Fragment>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Static, so the value is shared across the process and read again in onPageShown.
        fromPush = intent.getBooleanExtra("fromPush", false);
        tabBar = (LinearLayout) findViewById(R.id.linear_index_tab_bar);
        // 各Tab页面
        addPage(IndexHomeFragment.newInstance("tag"), "首页");
        addPage(IndexCategoryPro1Fg.newInstance(), "超级分类");
        addPage(IndexDdqNewFragment.newInstance("tag"), "咚咚抢");
        addPage(IndexNineNewFragment.newInstance("tag"), "9块9");
        addPage(IndexEditorSayFragment.newInstance("tag"), "小编说");
        addPage(IndexCollectFragment.newInstance("tag"), "收藏");
        addPage(IndexPersonalFragment.newInstance("tag"), "我的");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            // The tags run from index_page_0 to index_page_6, in addPage order.
            transaction.add(R.id.frame_index_content, pages.get(i), "index_page_" + i);
            transaction.hide(pages.get(i));
        }
        // commitNow attaches the fragments before showPage runs its own transaction.
        transaction.commitNow();
        showPage(0);
    }

    // 加入一个Tab页面
    private void addPage(Fragment page, String title) {
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        // The tag is the index this tab's page takes in pages, and onClick reads it back.
        tab.setTag(pages.size());
        tab.setOnClickListener(this);
        // Zero width with weight 1 gives each tab an equal share of the bar.
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
        pages.add(page);
    }

    // 显示第index个Tab页面, 隐藏其他页面
    public void showPage(int index) {
        // Reselecting the current tab, or an index past the end, does nothing.
        if (index == currentPage || index >= pages.size()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Before the first page is shown there is nothing to hide.
        if (currentPage >= 0) {
            transaction.hide(pages.get(currentPage));
            tabs.get(currentPage).setSelected(false);
            tabs.get(currentPage).setTextColor(getResources().getColor(R.color.color_big_title));
        }
        transaction.show(pages.get(index));
        transaction.commitNow();
        currentPage = index;
        tabs.get(index).setSelected(true);
        tabs.get(index).setTextColor(getResources().getColor(R.color.color_goods_detail_name_lab));
        // Runs on every switch to a page, not only the first.
        onPageShown(pages.get(index));
        // A page counts as loaded from its first display, so prepareRefresh can pick it.
        loadedPages.add(pages.get(index));
        // A stale page is refreshed once on this show and removed from the set. The cast holds
        // because only OnRefreshListener pages can enter refreshPages.
        if (stalePages.remove(pages.get(index))) {
            ((OnRefreshListener) pages.get(index)).onRefresh();
        }
    }

    // 首页下拉刷新前: 记下其他已加载过且能刷新的页面
    public void prepareRefresh() {
        // Example: with the home page current and pages 2 and 4 shown before, pages 2 and 4 are
        // recorded if they implement OnRefreshListener. The current page and pages never shown are
        // left out.
        refreshPages.clear();
        for (Fragment page : loadedPages) {
            if (page != getCurrentPage() && page instanceof OnRefreshListener) {
                refreshPages.add(page);
            }
        }
    }

    // 开始刷新: 记下的页面在下次显示时重新加载
    public void startRefresh() {
        // Must follow prepareRefresh, since called alone it adds nothing. The picked pages reload
        // on their next showPage, not now.
        stalePages.addAll(refreshPages);
        refreshPages.clear();
    }

    public Fragment getCurrentPage() {
        // null before the first page is shown.
        return currentPage < 0 ? null : pages.get(currentPage);
    }

    private void onPageShown(Fragment page) {
        if (page instanceof IndexHomeFragment && fromPush) {
            // 首次显示在onCreate中, 首页视图尚未创建: 等视图创建后再跳转
            tabBar.post(new Runnable() {
                @Override
                public void run() {
                    // handlePushToToday is static, so the call needs no fragment instance.
                    IndexHomeFragment.handlePushToToday();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The Integer tag set in addPage is the page index.
        showPage((Integer) v.getTag());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Null before any page is shown, and instanceof is false for null, so keys then go
        // straight to the activity.
        Fragment page = getCurrentPage();
        // 当前页面的按键处理; 页面不处理(返回false)时由Activity处理, 返回键关闭
        boolean handled = false;
        if (page instanceof IndexHomeFragment) {
            handled = IndexHomeFragment.handleBackKey(keyCode, event);
        } else if (page instanceof IndexCategoryPro1Fg) {
            handled = IndexCategoryPro1Fg.handleKey(keyCode, event);
        } else if (page instanceof IndexDdqNewFragment) {
            handled = IndexDdqNewFragment.isNotBackKey(keyCode, event);
        } else if (page instanceof IndexNineNewFragment) {
            handled = IndexNineNewFragment.isNotBackKey(keyCode, event);
        } else if (page instanceof IndexPersonalFragment) {
            handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
        }
        // Short-circuits: when a page handles the key, the activity's default handling, including
        // back closing it, is skipped. The collect and editor pages have no handler here, so their
        // keys always reach the activity.
        return handled || super.onKeyDown(keyCode, event);
    }
}
