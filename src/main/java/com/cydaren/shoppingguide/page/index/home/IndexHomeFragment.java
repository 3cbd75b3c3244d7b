/*
 * Runs the home screen: a category pager with its tab strip and a separate pick tab, a drop-down
 * grid for choosing a category, title-bar entries for search and footprint, and back-key and push
 * handling. IndexPresenter is created in initPresenter and handed this fragment. initView() then
 * has it init, refresh and load data, and setupTodayGrid has it fill the grid each time the grid
 * opens. toggleTodayPop is the one routine that opens or closes the grid, keeping the arrow
 * animation, deployState, the hint text and the float button in step. Static fields and methods
 * let other classes act on the instance that last built its view.
 */
package com.cydaren.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.data.local.TodayCidStore;
import com.cydaren.shoppingguide.model.db.Today_Classify;
import com.cydaren.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.cydaren.shoppingguide.page.index.aindex.IndexActivity;
import com.cydaren.shoppingguide.page.index.home.presenter.IndexPresenter;
import com.cydaren.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.cydaren.shoppingguide.ui.widget.DragFloatView;
import com.cydaren.shoppingguide.ui.widget.HackyViewPager;
import com.cydaren.shoppingguide.ui.widget.MyGridView;
import com.cydaren.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.cydaren.shoppingguide.util.PageStatUtil;
import com.cydaren.shoppingguide.util.common.DensityUtil;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

/**
 * Home page fragment with the category ViewPager, tab strip, drop-down category grid and floating
 * buttons. Most views and the presenter are static so static helpers can reach them; they point at
 * whichever instance last ran initView and initPresenter.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, HomeViews {
    /**
     * Receives true from onVisible and false from onInvisible, but only when visibilityListener is
     * non-null.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Static; assigned in initView, so static callers need a fragment that has already
     * inflated its view.
     */
    public static HackyViewPager viewPager;

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;

    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    /**
     * Root of the drop-down category panel; its isShown() state, not deployState, decides whether
     * a close request or the back key does anything.
     */
    private static LinearLayout layoutTodayPop;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;

    /**
     * These static views are found by hand in initView(inflater, …), not bound, so
     * ButterKnife.unbind leaves them set after onDestroyView.
     */
    private static LinearLayout linearTitleTodayNew;
    private static View viewCutLine;

    private static ImageView imgTodayDeploy;
    private static View viewPopClose;
    private static MyGridView gridTodayDeploy;
    private static TextView tvTodayChoseType;
    /**
     * Replaced on every opening, closing and deploy click; toggleTodayPop calls reset() on the
     * previous value, which relies on the deploy click having assigned it before the first toggle.
     */
    private static Animation deployAnim;
    private static Animation popAnim;
    private static Animation popDismissAnim;

    /**
     * Written only by initView and toggleTodayPop; the deploy button reads it to choose between
     * opening and closing.
     */
    private static int deployState;//0--未展开，1--已展开
    /**
     * Set by handlePushToToday (true only when the pop layout exists and IndexActivity.fromPush is
     * set) and cleared to false in onDestroyView().
     */
    public static boolean pushJumpHandled = false;

    private VisibilityListener visibilityListener;

    private CustomTabLayout tabLayout;

    /**
     * Static so refreshPresenterView and resetPresenter can reach it; null until initPresenter
     * runs, and every new instance replaces it.
     */
    private static IndexPresenter presenter;

    /**
     * Floating page counter and back-to-top controls, exposed through static getters; hidden
     * whenever the grid opens or a grid item is picked.
     */
    private static RelativeLayout relativeFloatBtn;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatToTop;

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    /**
     * Throws NullPointerException if no instance has run initPresenter yet.
     */
    public static void refreshPresenterView() {
        presenter.refreshData();
    }

    /**
     * Same init, refresh, load order as initView; needs initPresenter to have run, since the
     * static presenter is null until then.
     */
    public static void resetPresenter() {
        presenter.initData();
        presenter.refreshData();
        presenter.refreshData();
        presenter.loadData();
    }

    /**
     * Acts only when the panel layout exists and IndexActivity.fromPush is set. It closes the grid
     * if it is open, then moves the pager to the category whose cid equals the stored one, or to
     * page 0 when none does. Example: cids [3, 7, 9] with "7" stored give page 1. With duplicate
     * cids the last match wins because the loop never breaks.
     */
    public static void handlePushToToday() {
        pushJumpHandled = layoutTodayPop != null && IndexActivity.fromPush;
        if (pushJumpHandled) {
            toggleTodayPop(false);
            List<Today_Classify> todayClassifyList = IndexPresenter.todayClassifyList;
            LogUtil.print("push-todayClassifyList-->" + todayClassifyList.size());

            //获取上次点击的tab
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String savedCid = TodayCidStore.getCid();
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    int subCid = todayClassifyList.get(i).getCid();
                    // Compared as strings because TodayCidStore keeps a String; the "-1" written
                    // in onDestroyView matches no positive cid, so the pager goes to page 0.
                    if (("" + subCid).equals(savedCid)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.print("push-currentPage-->" + currentPage);
            // Cleared before the jump, so later calls do nothing until another push sets it again.
            IndexActivity.fromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Grid positions are used directly as pager indices, so the grid must list categories in pager
     * order; the grid is closed before the smooth scroll.
     */
    private void selectPage(int position){
        toggleTodayPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns true, consuming the key, for any non-back key and for a back press while the panel
     * is shown (that press closes it); returns false only for back with the panel hidden.
     * layoutTodayPop must already be assigned by initView(inflater, …).
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    private void setupTodayGrid(){
        // Refills the grid on every opening, since the deploy click calls this just before
        // toggleTodayPop(true).
        presenter.initPopGrid();

        gridTodayDeploy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClicked(){
        // Logs the click with the stats SDK, closes the grid, then lets the presenter open search.
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);
        presenter.toSearch();
    }

    private void openFootprint(){
        StatAgent.onEvent(activity,"linear_click_index_to_foot","index_to_foot");
        toggleTodayPop(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The tag is stored in the arguments bundle under the key "tag".
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With show true it always opens, even when already open. With show false it closes only when
     * the panel is on screen, so callers may request a close without checking first. Opening
     * rotates the arrow 0 to 180, shows the panel and hint, sets deployState to 1 and hides the
     * float button.
     */
    private static void toggleTodayPop(boolean show) {
        if (show) {// 展开
            deployAnim.reset();
            deployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);

            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeploy.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            deployState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else if (layoutTodayPop.isShown()) {

            deployAnim.reset();
            deployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(deployAnim);

            // The grid's dismiss animation drives the hide: the panel stays visible until this
            // animation ends, and the listener then sets it GONE.
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeploy.startAnimation(popAnim);
            popDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
            popAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // deployState drops to 0 as soon as closing starts, before the panel is actually
            // hidden.
            deployState = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.print("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        presenter = new IndexPresenter(this);
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Starts page timing and records the page on every call, whereas onInvisible ends timing only
     * when isPrepared is true.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatAgent.onPageStart(getClass().getSimpleName()+"_首页");
        PageStatUtil.recordPage(getContext(),"首页");
        LogUtil.print("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if(isPrepared){
            StatAgent.onPageEnd();
            LogUtil.print("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridTodayDeploy() {
        return gridTodayDeploy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.print("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchDescView() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initView() {
        // Inflated with attachToRoot false and added by hand, then found by id inside the
        // container.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14f, 14f);
        int scrollOffset = -DensityUtil.dip2px(28.0);
        tabLayout.setScrollOffset(scrollOffset);

        // Needs initPresenter to have run first.
        presenter.initData();
        presenter.refreshData();
        presenter.loadData();
        presenter.initExtra();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // Reset on each new view so the deploy button starts in the closed state even if a
        // previous instance left it at 1.
        deployState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        // Clicks on the panel root, like those on viewPopClose, close the grid.
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployAnim);
                // deployState picks the action: 0 refills and opens the grid, 1 closes it.
                if (deployState == 0) {
                    setupTodayGrid();
                    toggleTodayPop(true);
                } else if (deployState == 1) {
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 belongs to the separate pick tab outside the strip; its label takes one
                // colour while page 0 is selected and another for any other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start before selecting page 0.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Only the two title views registered in initView() use this listener; any other id falls
     * through and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                onSearchClicked();
                break;
            case R.id.linear_title_foot:
                openFootprint();
                break;
        }
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        // Overwrites the public static pager, so static callers then address this instance's
        // pager.
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeploy = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public FragmentManager getChildManager() {
        // Uses this fragment's own child manager, so fragments added through it belong to this
        // fragment, not to the activity.
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the @Bind fields; the static views and the presenter keep pointing at this
        // view until another instance replaces them.
        ButterKnife.unbind(this);
        TodayCidStore.setCid("-1");//离开首页清除cid记录
        pushJumpHandled = false;
        LogUtil.print("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }
}
