/*
 * Fetches the ranking category list on an I/O thread. On the main thread, it builds one
 * SnapUpListFragment per category inside the host's ViewPager and uses the category names as tab
 * titles. The host supplies the base activity, the pager and the tab layout. A failed or rejected
 * response leaves the pager without pages.
 */
package com.cydaren.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;

import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.rank.SnapUpHost;
import com.cydaren.shoppingguide.page.rank.SnapUpListFragment;
import com.cydaren.shoppingguide.page.rank.bean.RankCategoryBean;
import com.cydaren.shoppingguide.ui.adapter.TabFragmentPagerAdapter;
import com.cydaren.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SnapUpPresenterImpl implements SnapUpPagePresenter {
    private final SnapUpHost host;

    public SnapUpPresenterImpl(SnapUpHost host) {
        this.host = host;
    }

    /**
     * 分类返回时(主线程, onCreate结束之后)才取ViewPager: SnapUpNewActivity在onCreate里init之后才找到它.
     */
    @Override
    public void init() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("rank/categories"));
        ApiClient.getApi(ApiClient.BASE_URL).getRankCategories(RequestParamUtil.buildParams(map, host.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<RankCategoryBean>>>() {
                    @Override
                    public void call(ApiResponse<List<RankCategoryBean>> response) {
                        // A non-zero status or missing data is dropped with no error view or
                        // retry.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showCategories(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network failures are only logged.
                        LogUtil.error("SnapUpPresenterImpl_init--->" + throwable.getMessage());
                    }
                });
    }

    // 每个分类一页
    private void showCategories(List<RankCategoryBean> categories) {
        // Filled in step, so page i and title i come from the same category; an empty list gives a
        // pager with no pages.
        List<Fragment> fragments = new ArrayList<Fragment>();
        List<String> titles = new ArrayList<String>();
        for (RankCategoryBean category : categories) {
            // Only the category id reaches each page; ranking categories carry no banner.
            fragments.add(SnapUpListFragment.newInstance(category.getCid()));
            titles.add(category.getName());
        }
        host.getViewPager().setAdapter(new TabFragmentPagerAdapter(
                host.getBaseActivity().getSupportFragmentManager(), fragments, titles));
        // Bound after setAdapter so the tab bar reads a pager that already has its pages.
        host.getTabLayout().setViewPager(host.getViewPager());
    }
}
