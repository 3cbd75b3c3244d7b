/*
 * Fetches the navigation entries and categories in one request and fills the view: a four-column
 * navigation grid and a tab-linked pager with one category fragment per category. The request runs
 * on the io scheduler, and results are handled on the main thread. A non-zero status, a missing
 * body or an empty category list is handled like a network error: loading and refreshing stop, and
 * the error panel appears with a retry button. refreshData is the same load with the refresh code,
 * so it leaves the loading panel hidden and relies on the swipe layout's indicator.
 */
package com.cydaren.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.index.category1.JumpUtil;
import com.cydaren.shoppingguide.page.index.nine.IndexNineView;
import com.cydaren.shoppingguide.page.index.nine.NineCategoryFragment;
import com.cydaren.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.cydaren.shoppingguide.page.index.nine.bean.NineNewPageBean;
import com.cydaren.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 九块九: 顶部导航入口, 分类标签与每个分类一页商品列表; 首次加载显示加载中, 失败显示错误页与重试.
 */
public class NineNewPresenterImpl implements NineNewPresenter {
    /**
     * Only this code makes loadData show the full-page loading panel. CODE_REFRESH, and any other
     * value, skips it.
     */
    private static final int CODE_FIRST_LOAD = 70002;
    private static final int CODE_REFRESH = 70001;
    // 跳转类型1~6对应的页面: 搜索, 网页, 咚咚抢, 每日半价, 榜单, 拼团
    private final IndexNineView view;

    public NineNewPresenterImpl(IndexNineView view) {
        this.view = view;
    }

    @Override
    public void loadData(int code) {
        // Cleared before every attempt, so a retry after a failure does not leave the error panel
        // over new content.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        if (code == CODE_FIRST_LOAD) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("nine/page"));
        ApiClient.getApi(ApiClient.BASE_URL).getNinePage(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<NineNewPageBean>>() {
                    @Override
                    public void call(ApiResponse<NineNewPageBean> response) {
                        NineNewPageBean page = response.getData();
                        // Success needs status 0 and at least one category. An empty category list
                        // would give the pager no pages, so it goes down the failure path instead.
                        if (response.getStatus() != 0 || page == null || page.getCategories() == null
                                || page.getCategories().isEmpty()) {
                            LogUtil.logError("NineNewPresenterImpl-loadData->" + response.getMsg());
                            onFailed();
                            return;
                        }
                        // Runs before the content is set, so the loading panel and refresh spinner
                        // stop on success just as they do on failure.
                        onLoaded();
                        showNavigation(page.getNavigation());
                        showCategories(page.getCategories());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.logError("NineNewPresenterImpl-loadData->" + throwable.toString());
                        onFailed();
                    }
                });
    }

    @Override
    public void refreshData() {
        loadData(CODE_REFRESH);
    }

    private void onLoaded() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    /**
     * Stops loading first, then shows the error panel. The retry listener is set again on each
     * failure, replacing the previous one. It retries as a first load, so the loading panel
     * reappears.
     */
    private void onFailed() {
        onLoaded();
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(CODE_FIRST_LOAD);
            }
        });
    }

    private void showNavigation(final List<NineNewPageBean.Navigation> navigation) {
        // The four-column grid manager is set only the first time. Later loads keep it and only
        // swap in a new adapter.
        if (view.getNavigationRecycler().getLayoutManager() == null) {
            view.getNavigationRecycler().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
        }
        view.getNavigationRecycler().setAdapter(new NineNavigationAdapter(view.getHostActivity(), navigation,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Reads the entry from the list captured for this adapter, so taps after a
                        // refresh use the new list's jump type, value and title.
                        JumpUtil.jump(view.getHostActivity(), navigation.get(position).getJump_type(),
                                navigation.get(position).getJump_value(), navigation.get(position).getTitle());
                    }
                }));
    }

    // 每个分类一页商品列表, 刷新后保持当前所在的分类
    private void showCategories(final List<NineNewPageBean.Category> categories) {
        ViewPager viewPager = view.getViewPager();
        // The current page is read before the new adapter replaces the old one, so the selection
        // can be restored afterwards.
        int current = viewPager.getCurrentItem();
        // Pages are created on demand through getItem: one NineCategoryFragment per category,
        // built from its name and cid.
        viewPager.setAdapter(new FragmentStatePagerAdapter(view.getChildManager()) {
            @Override
            public Fragment getItem(int position) {
                return NineCategoryFragment.newInstance(categories.get(position).getName(), categories.get(position).getCid());
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        view.getTabLayout().setViewPager(viewPager);
        // Clamps the old index to the new page count. For example, current 5 with 3 categories
        // selects min(5, 2) = 2. The list is non-empty here, so size - 1 is at least 0. Passing
        // false skips the scroll animation.
        viewPager.setCurrentItem(Math.min(current, categories.size() - 1), false);
    }
}
