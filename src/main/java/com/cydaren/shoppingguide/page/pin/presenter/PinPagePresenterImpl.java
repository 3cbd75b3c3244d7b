/*
 * Fetches the group-buy category list on an I/O thread. Back on the main thread, it turns the list
 * into one list fragment per category inside the host's ViewPager, each with a matching tab. The
 * host supplies the activity, the pager and the tab layout. Nothing is touched until the response
 * arrives, and a failed or rejected request leaves the page without tabs.
 */
package com.cydaren.shoppingguide.page.pin.presenter;

import android.support.v4.app.Fragment;

import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.pin.PinListFragment;
import com.cydaren.shoppingguide.page.pin.PinPageHost;
import com.cydaren.shoppingguide.page.pin.bean.PinCategoryBean;
import com.cydaren.shoppingguide.ui.adapter.TabFragmentPagerAdapter;
import com.cydaren.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PinPagePresenterImpl implements PinPagePresenter {
    private final PinPageHost host;

    public PinPagePresenterImpl(PinPageHost host) {
        this.host = host;
    }

    @Override
    public void init() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("pin/categories"));
        ApiClient.getApi(ApiClient.BASE_URL).getPinCategories(RequestParamUtil.buildParams(map, host.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<PinCategoryBean>>>() {
                    @Override
                    public void call(ApiResponse<List<PinCategoryBean>> response) {
                        // A non-zero status or missing data is dropped silently, with no error
                        // view or retry.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showCategories(response.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("PinPagePresenterImpl_init--->" + throwable.getMessage());
                    }
                });
    }

    // 每个分类一页
    private void showCategories(List<PinCategoryBean> categories) {
        // Both lists are filled in the same order, so page i and title i belong to the same
        // category; an empty list yields a pager with no pages.
        List<Fragment> fragments = new ArrayList<Fragment>();
        List<String> titles = new ArrayList<String>();
        for (PinCategoryBean category : categories) {
            // Each page gets its category id and the banner address, which may be empty.
            fragments.add(PinListFragment.newInstance(category.getCid(), category.getBanner()));
            titles.add(category.getName());
        }
        host.getViewPager().setAdapter(new TabFragmentPagerAdapter(
                host.getHostActivity().getSupportFragmentManager(), fragments, titles));
        // Bound after setAdapter so the tab bar gets a pager that already holds the category
        // pages.
        host.getTabLayout().setViewPager(host.getViewPager());
    }
}
