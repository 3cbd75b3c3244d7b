/*
 * Shows a tabbed pager page whose loading is delegated to IndexDdqPresenterImpl, which gets its
 * views through the IndexDdqPageView getters. initView inflates the layout and stores the
 * floating-button, coordinator and app-bar views in static fields. initListener then registers an
 * app-bar offset listener, marks the fragment prepared and calls lazyLoad. lazyLoad asks the
 * presenter to load only when the page is visible, prepared and its pager has no adapter.
 * Visibility changes report page start and end to statistics services, and onDestroyView unbinds
 * the injected views and clears the statics.
 */
package com.cydaren.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.page.index.ddq.presenter.DdqActivityPresenterContract;
import com.cydaren.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.cydaren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.cydaren.shoppingguide.util.PageStatUtil;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqPageView {


    /**
     * Last offset reported by the app-bar listener. It is static, so it reflects whichever
     * instance last scrolled, and onDestroyView does not reset it.
     */
    public static int verticalOffset = 0;
    /**
     * These static views point to the most recently inflated instance, shared by all instances;
     * onDestroyView clears them.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout toTopLayout;
    private static TextView currentNumView;
    private static TextView totalNumView;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    private DdqActivityPresenterContract presenter;

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * These static getters return views from the latest initView, and null after onDestroyView
     * clears them.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    /**
     * Returns true for every key except back; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }

    /**
     * Stores the tag in the arguments Bundle under the key "tag", so it survives re-creation of
     * the fragment by the framework.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment indexFragment = new IndexDdqNewFragment();
        indexFragment.setArguments(bundle);
        return indexFragment;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    /**
     * Loads only when both the visible flag and isPrepared are true, and only while the pager has
     * no adapter. Once an adapter is attached, later visibility changes do not reload. Any
     * exception is logged and swallowed instead of reaching the caller.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {

            try {
                if (viewpager != null && viewpager.getAdapter() == null) {

                    presenter.loadData();
                }
            } catch (Exception e) {

                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // The same page label goes to StatService, to StatAgent with the class name prefixed, and
        // to PageStatUtil each time the page becomes visible.
        StatService.onPageStart(getActivity(), "咚咚抢");
        StatAgent.onPageStart(getClass().getSimpleName() + "_咚咚抢");

        PageStatUtil.recordPage(getContext(), "咚咚抢");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // End events are sent only when statEnabled is set, so an end without a start is
        // skipped.
        if (statEnabled) {
            StatService.onPageEnd(getActivity(), "咚咚抢");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void initListener() {
        // Depends on appBarLayout set in initView, which must run first.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset is stored unchanged: AppBarLayout reports zero when fully expanded
                // and negative values as it collapses.
                verticalOffset = offset;
            }
        });

        // isPrepared must be set before lazyLoad, or its guard would skip the first load when the
        // page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each inflation overwrites the statics, so with two instances alive they point at the
        // newer one. The @Bind fields are not assigned here.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumView = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumView = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @Bind fields through the view binder, so the getters below return null after
        // the view is destroyed.
        ButterKnife.unbind(this);
        // 释放静态控件, 以免持有已销毁的页面
        floatBtnLayout = null;
        floatBtnNumLayout = null;
        toTopLayout = null;
        currentNumView = null;
        totalNumView = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public RelativeLayout getTabBackLayout() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return this.activity;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Returns the child manager, so fragments added through it are nested in this fragment's
        // lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
