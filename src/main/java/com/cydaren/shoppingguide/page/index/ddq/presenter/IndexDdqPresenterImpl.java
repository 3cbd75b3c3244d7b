/*
 * Loads the rush-buy rounds and shows one pager page per round. The first loadData creates a
 * RoundPagerAdapter, whose pages come from the overridable createPage, attaches it and wires the
 * retry button. Every call shows the loading panel, requests the rounds off the main thread and
 * handles the result on it. On success the rounds go to the adapter, the indicator is linked and
 * moved to the current round; an error status, empty data or a failure shows the error panel
 * instead.
 */
package com.cydaren.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cydaren.shoppingguide.model.RushBuyRoundBean;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.cydaren.shoppingguide.page.index.ddq.IndexDdqPageView;
import com.cydaren.shoppingguide.ui.adapter.RoundPagerAdapter;
import com.cydaren.shoppingguide.util.common.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页咚咚抢Tab: 场次显示在指示器和ViewPager中, 每个场次一页IndexDdqNewListFragment, 选中正在进行的场次.
 * 咚咚抢页面(DdqActivityPresenter)只换每页的Fragment.
 */
public class IndexDdqPresenterImpl implements DdqActivityPresenterContract, View.OnClickListener {
    private final IndexDdqPageView view;
    /**
     * Created once on the first loadData and kept; later loads only replace its rounds.
     */
    private RoundPagerAdapter adapter;

    public IndexDdqPresenterImpl(IndexDdqPageView view) {
        this.view = view;
    }

    // 一个场次的页面
    protected Fragment createPage(RushBuyRoundBean round) {
        return IndexDdqNewListFragment.newInstance(round);
    }

    @Override
    public void init() {
        loadData();
    }

    @Override
    public void loadData() {
        // This check keeps retries from replacing the attached adapter or adding the retry
        // listener again.
        if (adapter == null) {
            // 先放上空的adapter, 页面再次显示时不重复加载
            adapter = new RoundPagerAdapter(view.getSupportFragmentManager()) {
                @Override
                protected Fragment createPage(RushBuyRoundBean round) {
                    // The qualified this is required: a bare createPage here would call the
                    // anonymous class's own override and recurse.
                    return IndexDdqPresenterImpl.this.createPage(round);
                }
            };
            view.getViewPager().setAdapter(adapter);
            view.getRetryButton().setOnClickListener(this);
        }
        // Hidden before each request so a retry does not show both panels at once.
        view.getErrorLayout().setVisibility(View.GONE);
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<String, Object>();
        // The route name is encoded by RequestParamUtil before it is sent under key r.
        map.put("r", RequestParamUtil.encode("ddq/rounds"));
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can touch views directly.
        ApiClient.getApi(ApiClient.BASE_URL).getRushBuyRounds(RequestParamUtil.buildParams(map, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(ApiResponse<List<RushBuyRoundBean>> response) {
                        // Hidden in both callbacks, so the loading panel does not stay up after
                        // either outcome.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // A nonzero status, null data or an empty list all count as failure; the
                        // adapter keeps whatever rounds it had before.
                        if (response.getStatus() != 0 || response.getData() == null || response.getData().isEmpty()) {
                            view.getErrorLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        adapter.setRounds(response.getData());
                        // The indicator is linked only after the adapter has rounds, then moved to
                        // the round the adapter picks as current.
                        view.getIndicatorView().setViewPager(view.getViewPager());
                        view.getIndicatorView().setCurrentItem(adapter.getCurrentRound());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexDdqPresenterImpl-HTTP_ERROR-->" + throwable);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                });
    }

    // 错误面板的重新加载
    @Override
    public void onClick(View v) {
        // Same path as the first load; the adapter already exists, so only the request and panels
        // repeat.
        loadData();
    }
}
