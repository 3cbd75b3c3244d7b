/*
 * Shows a search screen with a search box, a suggestion list, and hot, category and history tag
 * sections, as a fragment that serves as the view for DtkSearchPresenterImpl. The fragment itself
 * only wires the back button. The presenter fills the sections through the getters and reads
 * launch extras through getHostIntent. It is asked to load data once and to refresh its state on
 * every resume. Views are bound in onCreateView and released in onDestroyView, and page start and
 * end are reported to StatAgent.
 */
package com.cydaren.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cydaren.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.cydaren.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.cydaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.cydaren.shoppingguide.ui.widget.CleanableEditText;
import com.cydaren.shoppingguide.util.system.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, DtkSearchView {
    /**
     * Simple class name, used as the page name in StatAgent.onPageStart.
     */
    private static String tag = DtkSearchFragment.class.getSimpleName();

    private DtkSearchPresenter presenter;

    /**
     * Set after the first load in lazyLoad and never cleared here. initData and initExtraData
     * therefore run at most once per fragment instance, even if the view is destroyed and rebuilt.
     */
    private boolean dataInitialized = false;

    // 视图相关
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back; // 左边返回
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac; // 搜索编辑框背景
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword; // 搜索框编辑框
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac; // 搜索框文字背景
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword; // 搜索框文字
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch; // 搜索按钮
    // 联想搜索布局
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    // 搜索记录整体
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList; // 热门搜索列表
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot; // 热门搜索标题
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot; // 热门搜索标签栏
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList; // 搜索分类列表
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory; // 搜索分类标题
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory; // 搜索分类标签栏
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList; // 搜索历史列表
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory; // 搜索历史标题
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory; // 搜索历史标签栏
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory; // 清除历史


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the presenter refreshes its state each time the screen returns
        // to the foreground, while the full data load stays one-time.
        presenter.refreshState();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        //统计
        if (statEnabled) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // 只加载一次
        if (isVisibleToUser && isPrepared && !dataInitialized) {
            presenter.initData();
            presenter.initExtraData();
            dataInitialized = true;
        }
    }

    @Override
    protected void initView() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏键盘
                if (edtSearchKeyword != null) {
                    // The keyboard is hidden only while the edit box is still bound; finishing the
                    // host activity then leaves the screen.
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // 标注空间初始化完成
        isPrepared = true;
        // Called here because a page that became visible before its views were wired was skipped
        // by the guard in lazyLoad.
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    /**
     * 返回搜索框关键词
     */
    public String getSearchKeyword() {
        String searchKeyword = "";
        // Returns an empty result while the edit box is unbound. Otherwise it returns the trimmed
        // text, e.g. " phone case " gives "phone case".
        if (edtSearchKeyword != null) searchKeyword = ("" + edtSearchKeyword.getText().toString()).trim();
        return searchKeyword;
    }

    /**
     * 获取当前Activity
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * 获取Intent
     */
    @Override
    public Intent getHostIntent() {
        // Gives the presenter the intent that launched the host activity. The activity must be
        // non-null here, because it is dereferenced directly.
        return activity.getIntent();
    }

    /**
     * 获取搜索框
     */
    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    /**
     * 获取搜索框文字背景
     */
    @Override
    public LinearLayout getSearchTextBackground() {
        return linearSearchTvBac;
    }

    /**
     * 获取搜索框内文字
     */
    @Override
    public TextView getSearchTextView() {
        return tvSearchKeyword;
    }

    /**
     * 获取搜索按钮
     */
    @Override
    public LinearLayout getSearchButton() {
        return linearRightIconSearch;
    }

    /**
     * This getter and the section getters below hand the presenter each section wrapper, each flow
     * layout and the clear-history control, so it can work on them directly.
     */
    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordListView() {
        return list_relative_search_word;
    }

    @Override
    public void onStart() {
        super.onStart();
        //统计
        StatAgent.onPageStart(tag);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    protected void inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_search_dtk, viewGroup, false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Binding follows super.onCreateView, because only the root view returned by the base
        // class holds the inflated layout.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding every bound field is null, so all view getters return null until the
        // view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public static DtkSearchFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        // The tag goes into the arguments bundle, which the framework restores when it recreates
        // the fragment.
        args.putString("category_tag", categoryTag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setKeyword(String keyword) {
        // 判断关键词合格
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New searchHot = new Goods_Search_Hot_New();
            searchHot.setAct(1);
            searchHot.setName(keyword);
            searchHot.setDescribe(keyword);
            // The edit box and the label both show the keyword, and the cursor moves to its end,
            // e.g. position 5 for "phone". These views are used without null checks, so this must
            // be called only while the view is bound.
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());

            // 搜索商品
            presenter.searchGoods(searchHot);
        }
    }

}
