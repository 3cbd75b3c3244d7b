/*
 * Loads the half-fare rounds with one request and turns them into a tabbed pager, with one
 * goods-list fragment per round. The pager starts on the round the adapter reports as current. One
 * loading panel serves two states. While loading, it shows the spinner and loading text and
 * ignores taps. After a failure or an empty result, it shows the error text, and a tap reruns
 * loadData. On success the panel is hidden and the new adapter replaces any earlier one.
 */
package com.cydaren.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydaren.shoppingguide.model.RushBuyRoundBean;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.mrbj.HalfFareActivityView;
import com.cydaren.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.cydaren.shoppingguide.ui.adapter.RoundPagerAdapter;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.dataoke.shoppingguide.app969672.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 每日半价页面: 场次显示在标签栏和ViewPager中, 每个场次一页HalfFareNewGoodsListFragment, 选中正在进行的场次.
 * 加载场次失败时加载面板显示提示, 点击重新加载.
 */
public class HalfFareActivityPresenterImpl implements HalfFareActivityPresenter, View.OnClickListener {
    private final HalfFareActivityView view;

    public HalfFareActivityPresenterImpl(HalfFareActivityView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Puts the panel back into its loading state, which also removes the retry click left from
        // a previous failure.
        showLoading(true);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode("halffare/rounds"));
        ApiClient.getApi(ApiClient.BASE_URL).getRushBuyRounds(RequestParamUtil.buildParams(map, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(ApiResponse<List<RushBuyRoundBean>> response) {
                        // A non-zero status, missing data or an empty list all end in the retry
                        // state without logging. Only a thrown error is logged.
                        if (response.getStatus() != 0 || response.getData() == null || response.getData().isEmpty()) {
                            showLoading(false);
                            return;
                        }
                        showRounds(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HalfFareActivityPresenterImpl-HTTP_ERROR-->" + throwable);
                        showLoading(false);
                    }
                });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        view.getLoadingLayout().setVisibility(View.GONE);
        // The anonymous subclass overrides only createPage. Each round becomes a
        // HalfFareNewGoodsListFragment built from that round.
        RoundPagerAdapter adapter = new RoundPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            protected Fragment createPage(RushBuyRoundBean round) {
                return HalfFareNewGoodsListFragment.newInstance(round);
            }
        };
        adapter.setRounds(rounds);
        view.getViewPager().setAdapter(adapter);
        // The rounds are handed to the adapter before its current round is read and selected. The
        // tab strip is bound after the pager has its adapter and selection.
        view.getViewPager().setCurrentItem(adapter.getCurrentRound());
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    // 加载面板: 加载中, 或加载失败(点击重新加载)
    private void showLoading(boolean loading) {
        LinearLayout loadingLayout = view.getLoadingLayout();
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.findViewById(R.id.progress_loading).setVisibility(loading ? View.VISIBLE : View.GONE);
        ((TextView) loadingLayout.findViewById(R.id.tv_loading_message))
                .setText(loading ? R.string.round_loading : R.string.half_fare_rounds_error);
        // While loading the listener is null, so taps do nothing. In the failure state the
        // presenter itself handles the tap.
        loadingLayout.setOnClickListener(loading ? null : this);
    }

    @Override
    public void onClick(View v) {
        loadData();
    }
}
