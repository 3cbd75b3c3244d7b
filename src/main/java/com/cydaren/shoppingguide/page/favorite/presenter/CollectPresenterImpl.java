/*
 * Drives the favorites page: the login gate, list loading, managing mode with selection, and
 * deletion. init must run before loadData, because every later step uses the adapter it creates,
 * and it also subscribes to login changes so the list reloads itself. The list and delete requests
 * both go through request, and both answers are the full current list, so showList redraws from
 * either. setManaging mirrors managing into the adapter and sets the manage text, which bars show
 * and the two boxes.
 */
package com.cydaren.shoppingguide.page.favorite.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.favorite.CollectView;
import com.cydaren.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;
import com.cydaren.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.cydaren.shoppingguide.page.personal.login.UserLoginActivity;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.common.LoginChecker;
import com.dataoke.shoppingguide.app969672.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Also the click listener for every control that init wires, telling them apart by identity in
 * onClick.
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener {
    // 首次加载, 显示加载中
    private static final int CODE_FIRST_LOAD = 70002;

    private final CollectView view;
    private final Context context;
    private CollectGoodsAdapter adapter;
    // 是否处于管理状态
    private boolean managing;
    // 从登录页回来或退出登录后重新加载
    private final SharedPreferences.OnSharedPreferenceChangeListener loginListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            // Any callback from the listener registered with LoginChecker.listen reloads the list
            // with the loading panel, unless the view has no list any more.
            if (view.getGoodsListView() != null) {
                loadData(CODE_FIRST_LOAD);
            }
        }
    };

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
        // The activity serves as the context for requests, toasts and starting the login page.
        this.context = view.currentActivity();
    }

    @Override
    public void init() {
        // Row taps in managing mode call back here to resync the two select-all boxes.
        adapter = new CollectGoodsAdapter(context, new Runnable() {
            @Override
            public void run() {
                updateChecks();
            }
        });
        view.getGoodsListView().setLayoutManager(new LinearLayoutManager(context));
        view.getGoodsListView().setAdapter(adapter);
        view.getCollectManageLayout().setOnClickListener(this);
        view.getAllCheckLayout().setOnClickListener(this);
        view.getInvalidCheckLayout().setOnClickListener(this);
        view.getCollectDeleteLayout().setOnClickListener(this);
        view.getErrorReloadButton().setOnClickListener(this);
        view.getNotLoginLayout().setOnClickListener(this);
        // Starts outside managing mode, which hides the select-all, invalid and delete bars.
        setManaging(false);
        LoginChecker.listen(context, loginListener);
    }

    @Override
    public void loadData(int code) {
        // Without a login no request is sent. The list keeps its contents, and the manage bar
        // hides so managing cannot be entered from it.
        if (!LoginChecker.isLoggedIn(context)) {
            // 未登录: 显示去登录
            view.getNotLoginLayout().setVisibility(View.VISIBLE);
            view.getCollectManageLayout().setVisibility(View.GONE);
            view.getSwipeLayout().setRefreshing(false);
            return;
        }
        view.getNotLoginLayout().setVisibility(View.GONE);
        // Only CODE_FIRST_LOAD shows the loading panel. Other codes, such as a pull refresh, rely
        // on the swipe spinner.
        if (code == CODE_FIRST_LOAD) {
            view.getLoadingMessageView().setText(R.string.user_loading);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        request(ApiClient.getApi(ApiClient.BASE_URL).getCollectList(RequestParamUtil.buildParams(params("user/favorites"), context)));
    }

    private Map<String, Object> params(String route) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode(route));
        // getUser must return a user here. loadData reaches this only after isLoggedIn has passed.
        map.put("user_id", RequestParamUtil.encode(LoginChecker.getUser(context).getId()));
        return map;
    }

    // 列表请求与删除请求都返回当前的收藏列表
    private void request(Observable<ApiResponse<List<CollectGoodsBean>>> call) {
        // Network work runs on the IO thread and UI updates on the main thread.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ApiResponse<List<CollectGoodsBean>>>() {
            @Override
            public void call(ApiResponse<List<CollectGoodsBean>> response) {
                // A null list view means the page is gone, so late answers are dropped.
                if (view.getGoodsListView() == null) {
                    return;
                }
                // data goes straight to showList, and null data shows as an empty list because
                // setData treats null as empty.
                showList(response.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("CollectPresenterImpl-loadData-->" + throwable);
                if (view.getGoodsListView() == null) {
                    return;
                }
                // On failure the list keeps its old contents and the reload panel appears.
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getSwipeLayout().setRefreshing(false);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shared end of both list and delete answers. It clears the loading, error and spinner states,
     * replaces the data (which clears any selection) and refreshes both counters.
     */
    private void showList(List<CollectGoodsBean> list) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        adapter.setData(list);
        view.getAllNumView().setText(String.valueOf(adapter.getItemCount()));
        view.getInvalidNumView().setText(String.valueOf(adapter.countInvalid()));
        // 没有收藏时不能管理
        view.getCollectManageLayout().setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        // Keeps managing mode after an answer while items remain; an empty list forces it off.
        // Example: managing with 3 items, all 3 are deleted, the answer is empty, so managing
        // becomes false.
        setManaging(managing && adapter.getItemCount() > 0);
    }

    private void setManaging(boolean managing) {
        this.managing = managing;
        // The adapter clears its selection here, so every switch and every list answer starts with
        // nothing selected.
        adapter.setManaging(managing);
        view.getCollectManageText().setText(managing ? R.string.user_collect_manage_done : R.string.user_collect_manage);
        int visibility = managing ? View.VISIBLE : View.GONE;
        view.getAllBaseLayout().setVisibility(visibility);
        // The invalid bar shows only while managing and when at least one item is invalid.
        view.getInvalidBaseLayout().setVisibility(managing && adapter.countInvalid() > 0 ? View.VISIBLE : View.GONE);
        view.getCollectDeleteLayout().setVisibility(visibility);
        // Recomputes both boxes after the selection is cleared. With an empty list, isAllSelected
        // is false, so both read unchecked.
        updateChecks();
    }

    /**
     * The boxes only mirror the adapter and are set from code after each selection change.
     */
    private void updateChecks() {
        view.getCollectAllCheckBox().setChecked(adapter.isAllSelected(false));
        view.getInvalidCheckBox().setChecked(adapter.isAllSelected(true));
    }

    private void deleteSelected() {
        List<String> ids = adapter.getSelectedIds();
        // With nothing selected, no request is sent and a toast is shown.
        if (ids.isEmpty()) {
            Toast.makeText(context, R.string.user_collect_delete_none, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = params("user/favorites-delete");
        // Ids are joined with commas and encoded as one value: ids 12 and 34 become "12,34", then
        // "12%2C34".
        map.put("ids", RequestParamUtil.encode(TextUtils.join(",", ids)));
        // The answer is the remaining list, so it is redrawn like a load, but without the loading
        // panel.
        request(ApiClient.getApi(ApiClient.BASE_URL).deleteCollect(RequestParamUtil.buildParams(map, context)));
    }

    @Override
    public void onClick(View v) {
        // Controls are matched by identity against the view's getters.
        if (v == view.getCollectManageLayout()) {
            setManaging(!managing);
        } else if (v == view.getAllCheckLayout()) {
            // When all goods are selected, a tap clears them all; otherwise it selects all.
            // selectAll does not call back, so the boxes are updated here.
            adapter.selectAll(false, !adapter.isAllSelected(false));
            updateChecks();
        } else if (v == view.getInvalidCheckLayout()) {
            // The same toggle over invalid goods only; the selection of valid goods is untouched.
            adapter.selectAll(true, !adapter.isAllSelected(true));
            updateChecks();
        } else if (v == view.getCollectDeleteLayout()) {
            deleteSelected();
        } else if (v == view.getErrorReloadButton()) {
            // Hides the error panel, then reloads with the loading panel.
            view.getErrorReloadLayout().setVisibility(View.GONE);
            loadData(CODE_FIRST_LOAD);
        } else if (v == view.getNotLoginLayout()) {
            context.startActivity(new Intent(context, UserLoginActivity.class));
        }
    }
}
