/*
 * Fetches a category tree and shows it in three parts: level-1 names as vertical tabs, each
 * category's items as one page of a vertical pager, and a search shortcut in the title bar.
 * initView finds the tab and pager views, marks the fragment prepared and calls lazyLoad. lazyLoad
 * refreshes the search hint and, while the pager has no adapter, calls loadCategory. loadCategory
 * installs an empty adapter and requests the data on an io thread. On the main thread it builds
 * parallel tab and page lists and passes them to setTabData and setPageData, or shows an error
 * panel whose button, like onRefresh, calls loadCategory again.
 */
package com.cydaren.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cydaren.shoppingguide.page.index.category.util.DimenUtil;
import com.cydaren.shoppingguide.page.index.category.util.StringUtil;
import com.cydaren.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.cydaren.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.cydaren.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.cydaren.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.cydaren.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.cydaren.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.cydaren.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.cydaren.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.cydaren.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.cydaren.shoppingguide.page.index.home.presenter.IndexPresenter;
import com.cydaren.shoppingguide.page.search.GoodsSearchProActivity;
import com.cydaren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cydaren.shoppingguide.util.common.DensityUtil;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows level-1 categories as a vertical tab list beside a vertical pager of level-2 pages, kept
 * in step both ways. The views, activity and adapter are static so the static setTabData and
 * setPageData can reach them; each initView call overwrites them, and onDestroyView clears them.
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener, com.aspsine.swipetoloadlayout.OnRefreshListener {
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;
    static FragmentActivity activity;
    @Bind(com.dataoke.shoppingguide.app969672.R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(com.dataoke.shoppingguide.app969672.R.id.tv_search_keyword)
    TextView tvSearch;
    /**
     * Search hint shown in tvSearch and passed to the search screen. updateSearchKeyword replaces
     * it on each qualifying lazyLoad. The click handler replaces it with a default entry when its
     * name is null or empty.
     */
    Goods_Search_Hot_New hotSearch;

    @Bind(com.dataoke.shoppingguide.app969672.R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(com.dataoke.shoppingguide.app969672.R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(com.dataoke.shoppingguide.app969672.R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(com.dataoke.shoppingguide.app969672.R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(com.dataoke.shoppingguide.app969672.R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(com.dataoke.shoppingguide.app969672.R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every ButterKnife-bound field after super.onDestroyView(). A response arriving later finds
        // them null, which the null checks in the success path and in showErrorView guard against.
        ButterKnife.unbind(this);
        // 释放静态控件, 以免持有已销毁的页面
        tabLayout = null;
        viewPager = null;
        activity = null;
        adapter = null;
    }

    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks the last entry of IndexPresenter.hotSearchList whose assign is 1; for example, assign
     * values 0, 1, 1 select the third entry. With no match it keeps a new, empty entry, and an
     * empty name shows 搜索. It does nothing while tvSearch is unbound.
     */
    private void updateSearchKeyword() {
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = IndexPresenter.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New hot : hotSearchList) {
                if (hot.getAssign() == 1) {
                    hotSearch = hot;
                }
            }
            String name = hotSearch.getName();
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    /**
     * Replaced by each loadCategory call and read by the static setPageData, which skips its
     * update while this is null.
     */
    static CategoryLevel2FgAdapter adapter;

    /**
     * Keeps tabs and pages in step: selecting a tab moves the pager to the same index, and a page
     * change selects the matching tab. The indices match because loadCategory builds tab i and
     * page i from the same data entry. It needs tabLayout and viewPager already assigned by
     * initView.
     */
    private void setListeners() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabItemView tabItemView, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabItemView tabItemView, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * Shows the loading panel and installs an empty adapter before the request. Because the
     * adapter is then non-null, lazyLoad never starts a second load, even while this one is
     * pending or has failed. Only the reload button and onRefresh call this again.
     */
    private void loadCategory() {
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel2Base> categoryLevel2BaseList_base = new ArrayList<CategoryLevel2Base>();
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(),  categoryLevel2BaseList_base);
        viewPager.setAdapter(adapter);
        viewPager.setPageMargin(DensityUtil.dip2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(com.dataoke.shoppingguide.app969672.R.color.color_white)));

        linearErrorReload.setVisibility(View.GONE);
        //加载类目数据
        Map<String, Object> map_cat = new HashMap<String, Object>();
        // Each parameter value is encoded by RequestParamUtil before buildParams assembles the
        // request with the activity.
        map_cat.put("r", RequestParamUtil.encode("home/agg-class"));
        map_cat.put("type", RequestParamUtil.encode("0"));
        // The request runs on an io thread, and both callbacks run on the main thread, so they can
        // change views directly.
        ApiClient.getApi("http://mapi.api.example/").getCategoryList(RequestParamUtil.buildParams(map_cat, getActivity())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseCategoryPro>() {
            @Override
            public void call(ResponseCategoryPro model) {
                LogUtil.debug("IndexCategoryProFragment--call---->" + model.getStatus());
                // 页面控件已解绑(视图已销毁)时不再显示
                if (linearLoading == null) {
                    return;
                }
                if (model != null) {
                    List<ResponseCategoryPro.DataBean> listBean = model.getData();

                    List<CategoryLevel1> categoryLevel1List = new ArrayList<CategoryLevel1>();
                    List<CategoryLevel2Base> categoryLevel2BaseList_base = new ArrayList<CategoryLevel2Base>();

                    // Tab i and page i come from listBean entry i, so both lists have the same
                    // length and order. For example, an entry with a name, a banner and three sub
                    // classes gives one tab and a page of five items: a type 4 header, a type 2
                    // banner, then three type 1 items, all with parent position i.
                    for (int i = 0; i < listBean.size(); i++) {
                        ResponseCategoryPro.DataBean dataBean = listBean.get(i);
                        CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                        categoryLevel1.setC_id(dataBean.getCid());
                        categoryLevel1.setTitle(dataBean.getName());
                        categoryLevel1List.add(categoryLevel1);

                        CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                        List<CategoryLevel2> categoryLevel2List = new ArrayList<CategoryLevel2>();
                        //name
                        String name = dataBean.getName();
                        // The page's id and name are set only when the entry has a name. Without
                        // one, the page is still added, but it has no header item.
                        if (!StringUtil.isEmpty(name)) {
                            categoryLevel2Base.setC_id(dataBean.getCid());
                            categoryLevel2Base.setC_name(name);
                            CategoryLevel2 categoryLevel2_name = new CategoryLevel2();
                            //父级在级表中的位置
                            categoryLevel2_name.setParentPosition(i);
                            categoryLevel2_name.setC_id(dataBean.getCid());
                            categoryLevel2_name.setItem_type(4);
                            categoryLevel2_name.setTitle(dataBean.getName());
                            categoryLevel2_name.setJump_type(dataBean.getJump_type());
                            categoryLevel2_name.setJump_value(dataBean.getJump_value());
                            categoryLevel2List.add(categoryLevel2_name);
                        }
                        //banner
                        String banner = dataBean.getBanner();
                        if (!StringUtil.isEmpty(banner)) {
                            CategoryLevel2 categoryLevel2_banner = new CategoryLevel2();
                            //父级在级表中的位置
                            categoryLevel2_banner.setParentPosition(i);
                            categoryLevel2_banner.setC_id(dataBean.getCid());
                            categoryLevel2_banner.setItem_type(2);
                            categoryLevel2_banner.setTitle(dataBean.getName());
                            categoryLevel2_banner.setPic(banner);
                            categoryLevel2_banner.setJump_type(dataBean.getJump_type());
                            categoryLevel2_banner.setJump_value(dataBean.getJump_value());
                            categoryLevel2List.add(categoryLevel2_banner);
                        }
                        //rec
                        List<ResponseCategoryPro.DataBean.SubClassBean> subClassBeanList = dataBean.getSub_class();
                        // Each sub class becomes one type 1 item with the parent's id but its own
                        // name, icon and jump settings.
                        for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subClassBeanList) {
                            CategoryLevel2 categoryLevel2_rec = new CategoryLevel2();
                            //父级在级表中的位置
                            categoryLevel2_rec.setParentPosition(i);
                            categoryLevel2_rec.setC_id(dataBean.getCid());
                            categoryLevel2_rec.setItem_type(1);
                            categoryLevel2_rec.setTitle(subClassBean.getName());
                            categoryLevel2_rec.setPic(subClassBean.getIcon());
                            categoryLevel2_rec.setJump_type(subClassBean.getJump_type());
                            categoryLevel2_rec.setJump_value(subClassBean.getJump_value());

                            categoryLevel2List.add(categoryLevel2_rec);
                        }

                        categoryLevel2Base.setCategoryLevel2(categoryLevel2List);
                        categoryLevel2BaseList_base.add(categoryLevel2Base);
                    }
                    linearLoading.setVisibility(View.GONE);
                    linearCategoryBase.setVisibility(View.VISIBLE);
                    // setTabData installs a new tab adapter. setPageData pushes the pages into the
                    // current static adapter, unless onDestroyView has cleared it.
                    setTabData(categoryLevel1List);
                    setPageData(categoryLevel2BaseList_base);
                } else {
                    showErrorView();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any error emitted by the request ends here, and showErrorView offers a retry.
                showErrorView();
                LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Only linearErrorReload is checked, because ButterKnife.unbind clears all bound views
     * together. Setting the click listener again replaces the previous one, so one press of the
     * reload button starts a single loadCategory.
     */
    private void showErrorView() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);

            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategory();
                }
            });
        }
    }

    /**
     * 设置Tab数据.
     */
    public static void setTabData(List<CategoryLevel1> categoryLevel1List) {
        // Uses the static tabLayout and activity, so it must run after initView and before
        // onDestroyView clears them. Each call sets a fixed 45dp tab height and a new adapter over
        // the given list.
        tabLayout.setTabHeight(DimenUtil.dp2px(45f));
        CategoryLevel1Adapter categoryLevel1Adapter = new CategoryLevel1Adapter(activity, categoryLevel1List);
        tabLayout.setTabAdapter(categoryLevel1Adapter);
    }

    /**
     * 除返回键外的按键都返回true.
     */
    public static boolean handleKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 设置ViewPager数据.
     */
    public static void setPageData(List<CategoryLevel2Base> categoryLevel2BaseList_base) {
        // adapter is null before the first loadCategory and after onDestroyView, and the given
        // pages are then dropped.
        if (adapter != null) {
            adapter.setData(categoryLevel2BaseList_base);
        }
    }

    @Override
    public void onRefresh() {
        // Entry point for pull-to-refresh: unlike lazyLoad, it reloads even when an adapter
        // already exists, first replacing it with a new empty one.
        loadCategory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.dataoke.shoppingguide.app969672.R.layout.fragment_index_category_pro1, container, false);
        // tabLayout and viewPager are found by id here rather than bound, and are stored
        // statically so the static setters can reach them.
        tabLayout = (VerticalTabLayout) rootView.findViewById(com.dataoke.shoppingguide.app969672.R.id.tab_layout_category_level1);

        viewPager = (VerticalViewPager) rootView.findViewById(com.dataoke.shoppingguide.app969672.R.id.vertical_viewpager_category_level1);
        activity = getActivity();
        // isPrepared must be set before lazyLoad, which does nothing until both it and
        // isVisibleToUser are true. If the fragment is not yet visible, the load waits for a later
        // lazyLoad call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initListener() {
        // Opens GoodsSearchProActivity with hotSearch under intent_search_data_from. With no
        // usable hint, it first substitutes a default entry named 搜索 with type 0 and assign 1.
        // That entry stays in hotSearch for later clicks until updateSearchKeyword replaces it.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                if (hotSearch != null && hotSearch.getName() != null && !hotSearch.getName().equals("")) {
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                } else {
                    hotSearch = new Goods_Search_Hot_New();
                    hotSearch.setDescribe("搜索");
                    hotSearch.setName("搜索");
                    hotSearch.setType(0);
                    hotSearch.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());
                activity.startActivity(intent);
            }
        });
        // setListeners dereferences tabLayout and viewPager, so initView must have run first.
        setListeners();
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: the views exist only after initView, and the load should start
        // only when the page is shown. The search hint is refreshed on every qualifying call, but
        // the categories load only while the pager has no adapter.
        if (isVisibleToUser && isPrepared) {
            updateSearchKeyword();
            // An exception while starting the load is logged, not propagated, and the fragment
            // stays without data until a retry.
            try {
                if (viewPager.getAdapter() == null) {
                    loadCategory();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts the page timer under the same 超级分类 label in both analytics services; onInvisible
        // ends them.
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatAgent.onPageStart(this.getClass().getSimpleName() + "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the timers only when statEnabled is set. The try catches failures such as
        // getActivity() returning null once the fragment is detached.
        if (statEnabled) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

}
