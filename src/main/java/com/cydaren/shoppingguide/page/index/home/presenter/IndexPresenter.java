/*
 * Runs the home screen. A pager follows the static todayClassifyList: entry 0 is the pick page and
 * the rest come from "home/categories". The tab strip and the drop-down grid use the same list,
 * the search bar shows a hint from "search/hot-words", and a floating ad comes from
 * "home/float-ad". initData must run before a category reply arrives, because loadData keeps entry
 * 0 of the list and notifies the adapter that initData creates. Replies arrive on the main thread,
 * and the handlers check that a view they need is still there before they update widgets. Both
 * static lists outlive this presenter, so a recreated home screen starts from data that is already
 * loaded.
 */
package com.cydaren.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.cydaren.shoppingguide.data.local.TodayCidStore;
import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cydaren.shoppingguide.model.db.Today_Classify;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.index.home.HomeCategoryFragment;
import com.cydaren.shoppingguide.page.index.home.HomePickFragment;
import com.cydaren.shoppingguide.page.index.home.HomeViews;
import com.cydaren.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.dataoke.shoppingguide.app969672.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页: 分类标签栏和分页(第0页精选, 其后每个分类一页), 下拉分类网格, 搜索栏热词, 悬浮广告, 错误页与重试.
 */
public class IndexPresenter {
    // 搜索热词(超级分类页也读取)
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<Goods_Search_Hot_New>();
    // 首页各页对应的分类, 按页的顺序: 第0项为精选页(cid -1), 其后每个分类一项
    public static List<Today_Classify> todayClassifyList = new ArrayList<Today_Classify>();

    /**
     * When this entry's page is selected, the page listener stores this cid as "-1".
     */
    private static final int PICK_CID = -1;
    private static final String PICK_TITLE = "精选";

    private final HomeViews view;
    /**
     * Replaced on every initData call; loadData notifies whichever adapter is current.
     */
    private HomePagerAdapter pagerAdapter;
    // 搜索栏显示的热词
    private Goods_Search_Hot_New hotSearch;

    // 记录选中页的分类, 推送打开时回到该分类
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Skips positions past the end of the list, for example after the list has shrunk.
            if (position < todayClassifyList.size()) {
                TodayCidStore.setCid("" + todayClassifyList.get(position).getCid());
            }
        }
    };

    public IndexPresenter(HomeViews view) {
        this.view = view;
    }

    /**
     * 新建分页(精选页和已知的分类页), 标签栏跟随分页; 重试时重建, 各页重新加载.
     */
    public void initData() {
        // The pick entry is added only to an empty list, so entry 0 is always the pick page;
        // categories left over from an earlier load are kept and get pages straight away.
        if (todayClassifyList.isEmpty()) {
            Today_Classify pick = new Today_Classify();
            pick.setCid(PICK_CID);
            pick.setName(PICK_TITLE);
            todayClassifyList.add(pick);
        }
        view.getLinearErrorReload().setVisibility(View.GONE);
        // Retry rebuilds the pager and reruns the hot-word and category requests; it does not
        // reload the floating ad.
        view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                refreshData();
                loadData();
            }
        });
        // Uses the child fragment manager, so the page fragments belong to this screen's fragment
        // rather than the activity.
        pagerAdapter = new HomePagerAdapter(view.getChildManager());
        view.getViewPager().setAdapter(pagerAdapter);
        // Remove before add, so repeated initData calls never register the listener twice.
        view.getViewPager().removeOnPageChangeListener(pageListener);
        view.getViewPager().addOnPageChangeListener(pageListener);
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    /**
     * 加载搜索热词, 搜索栏显示其中指定的一个.
     */
    public void refreshData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("search/hot-words"));
        ApiClient.getApi(ApiClient.BASE_URL).getHotSearchList(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        // A bad status or missing data keeps the previous list; showHotSearch runs
                        // either way, and on network failure too.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            // Replaces the shared static list that other pages also read.
                            hotSearchList = response.getData();
                        }
                        showHotSearch();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexPresenter-refreshData-HTTP_ERROR-->" + throwable.getMessage());
                        showHotSearch();
                    }
                });
    }

    /**
     * 加载首页分类: 填充分页和标签栏; 失败显示错误页.
     */
    public void loadData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("home/categories"));
        ApiClient.getApi(ApiClient.BASE_URL).getHomeCategoryList(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        if (view.getSearchDescView() == null) {
                            return;// 页面已销毁
                        }
                        // On failure the error block covers the screen, and pages that already
                        // exist are left as they are.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            view.getLinearErrorReload().setVisibility(View.VISIBLE);
                            return;
                        }
                        // Keeps entry 0 and replaces the rest with the server's categories; with 5
                        // categories the list holds 6 entries and the pager shows 6 pages.
                        Today_Classify pick = todayClassifyList.get(0);
                        todayClassifyList.clear();
                        todayClassifyList.add(pick);
                        todayClassifyList.addAll(response.getData());
                        view.getLinearErrorReload().setVisibility(View.GONE);
                        // The pager then asks getItemPosition, which keeps the pick page and
                        // rebuilds every category page from the new list.
                        pagerAdapter.notifyDataSetChanged();
                        // The tab strip is told separately, so its titles and count match the
                        // pager.
                        view.getTabLayout().notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexPresenter-loadData-HTTP_ERROR-->" + throwable.getMessage());
                        if (view.getLinearErrorReload() != null) {
                            view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 加载悬浮广告: 有图时显示, 按设置显示关闭按钮, 点击关闭隐藏.
     */
    public void initExtra() {
        // Hidden until a reply with a logo arrives, so nothing stale shows while the request is
        // pending.
        view.getDragFloatView().setVisibility(View.GONE);
        view.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the ad for now; the next initExtra call can show it again.
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("home/float-ad"));
        ApiClient.getApi(ApiClient.BASE_URL).getHomeFloatAd(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<HomePageModulesInfoBean>>() {
                    @Override
                    public void call(ApiResponse<HomePageModulesInfoBean> response) {
                        HomePageModulesInfoBean ad = response.getData();
                        // Shows nothing if the view is gone, there is no data, or the logo is
                        // empty.
                        if (view.getDragFloatView() == null || ad == null || TextUtils.isEmpty(ad.getLogo())) {
                            return;
                        }
                        view.getImageFloatContent().setContentDescription(ad.getTitle());
                        // A close_btn of 1 shows the close button; any other value hides it.
                        view.getLinearFloatClose().setVisibility(ad.getClose_btn() == 1 ? View.VISIBLE : View.GONE);
                        view.getDragFloatView().setVisibility(View.VISIBLE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexPresenter-initExtra-HTTP_ERROR-->" + throwable.getMessage());
                    }
                });
    }

    /**
     * 下拉网格: 第i项即第i页.
     */
    public void initPopGrid() {
        // Names are taken in list order, so grid item i matches pager page i; the grid shows the
        // list as it was when this method was called.
        List<String> names = new ArrayList<String>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        view.getGridTodayDeploy().setAdapter(new ArrayAdapter<String>(view.getHostActivity(),
                R.layout.item_today_deploy_grid, names));
    }

    /**
     * 打开搜索页, 带上搜索栏的热词; 没有热词时用"搜索".
     */
    public void toSearch() {
        Goods_Search_Hot_New keyword = hotSearch;
        // Without a hint whose name is non-empty, a placeholder keyword named "搜索" with type 0 and
        // assign 1 is sent instead.
        if (keyword == null || TextUtils.isEmpty(keyword.getName())) {
            keyword = new Goods_Search_Hot_New();
            keyword.setName("搜索");
            keyword.setDescribe("搜索");
            keyword.setType(0);
            keyword.setAssign(1);
        }
        Activity activity = view.getHostActivity();
        Intent intent = new Intent();
        intent.setClass(activity, com.cydaren.shoppingguide.page.search.GoodsSearchProActivity.class);
        // The search page receives the keyword under this extra key.
        intent.putExtra("intent_search_data_from", keyword);
        activity.startActivity(intent);
    }

    // 搜索栏显示最后一个指定(assign为1)的热词
    private void showHotSearch() {
        if (view.getSearchDescView() == null) {
            return;
        }
        hotSearch = null;
        // The last entry with assign 1 wins; for example, with assign values 1, 0, 1 the third
        // entry is shown.
        for (Goods_Search_Hot_New hot : hotSearchList) {
            if (hot.getAssign() == 1) {
                hotSearch = hot;
            }
        }
        // An empty or missing hint falls back to the same default text used by toSearch.
        if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
            view.getSearchDescView().setText(hotSearch.getName());
        } else {
            view.getSearchDescView().setText("搜索");
        }
    }

    // 首页分页: 精选页始终在第0页; 分类更新后分类页重建
    private static class HomePagerAdapter extends FragmentStatePagerAdapter {

        HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 always gets the pick fragment, whatever entry 0 holds; other pages get a
            // category fragment built from their entry's name and cid.
            if (position == 0) {
                return HomePickFragment.newInstance(PICK_TITLE);
            }
            Today_Classify classify = todayClassifyList.get(position);
            return HomeCategoryFragment.newInstance(classify.getName(), classify.getCid());
        }

        @Override
        public int getCount() {
            // The page count follows the shared list, so it changes only after loadData refills
            // the list and notifies the adapter.
            return todayClassifyList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return todayClassifyList.get(position).getName();
        }

        @Override
        public int getItemPosition(Object object) {
            // After a refresh the pick fragment keeps its place, while each category fragment is
            // dropped and rebuilt by getItem.
            return object instanceof HomePickFragment ? POSITION_UNCHANGED : POSITION_NONE;
        }
    }
}
