/*
 * Shows the combined search screen as a fragment that serves as the view for
 * AllSearchPresenterImpl. The presenter reaches the search box, its text label and the search
 * button through the getters, while the fragment itself only wires the back button and passes
 * searches on to the presenter. Views are bound in onCreateView and released in onDestroyView.
 * Presenter data loads through lazyLoad once the views exist and the page is visible, and each
 * start or resume checks the clipboard for new text to offer as a search. Page start and end are
 * reported to StatAgent.
 */
package com.cydaren.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app969672.R;
import com.cydaren.shoppingguide.data.local.SearchPrefs;
import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cydaren.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.cydaren.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.cydaren.shoppingguide.ui.fragment.base.BaseFragment;
import com.cydaren.shoppingguide.ui.widget.CleanableEditText;
import com.cydaren.shoppingguide.ui.widget.dialog.CustomDialog;
import com.cydaren.shoppingguide.util.system.ClipboardUtil;
import com.cydaren.shoppingguide.util.system.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 综合搜索
 */
public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, AllSearchView {
    /**
     * Simple class name, passed to StatAgent.onPageStart as the page name.
     */
    private static String tag = AllSearchFragment.class.getSimpleName();
    private AllSearchPresenter presenter;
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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll; // 搜索按钮
    /**
     * Set true at the end of onStart and false in onInvisible, so onResume repeats the clipboard
     * check only while the page has been started and has not gone invisible since.
     */
    private boolean shouldCheckClipboard = false;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a first showing, onStart has already checked the clipboard and saved the text. This
        // second check then finds the saved and current text equal and shows no second dialog.
        if (shouldCheckClipboard) checkClipboardKeyword();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        //统计
        if (statEnabled) {
            StatAgent.onPageEnd();
        }
        shouldCheckClipboard = false;
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required, and isPrepared is set only in initView after the back button is
        // wired. Nothing here limits the load to one run, so every call with both flags true asks
        // the presenter for its data again.
        if (isVisibleToUser && isPrepared) {
            presenter.initData();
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
                    // host activity then closes this screen.
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // 标注空间初始化完成
        isPrepared = true;
        // Calling lazyLoad here covers a page that was already visible before its views were
        // ready, a case the guard in lazyLoad would otherwise have skipped.
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its view; lazyLoad, setKeyword and the clipboard
        // dialog all call into it.
        presenter = new AllSearchPresenterImpl(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 检查粘贴板
        checkClipboardKeyword();
        // The flag is raised only after the check above, so on a fresh start the check in onResume
        // runs as well.
        shouldCheckClipboard = true;
        //统计
        StatAgent.onPageStart(tag);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    protected void inflateContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only stores the inflated layout in rootView; onCreateView then binds views against the
        // root returned by the base class.
        rootView = layoutInflater.inflate(R.layout.fragment_search_all, viewGroup, false);
    }

    /**
     * 返回搜索框关键词
     */
    public String getSearchKeyword() {
        String searchKeyword = "";
        // Returns an empty result while the edit box is unbound. Otherwise it returns the trimmed
        // text, e.g. a box holding " red dress " gives "red dress".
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
        return linearRightIconSearchAll;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Binding must follow super.onCreateView, because the views exist only once the base class
        // has inflated the content.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all bound fields, so every view getter returns null from here until the
        // next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 检查粘贴板是否有关键词
     */
    private void checkClipboardKeyword() {
        // A dialog appears only when the clipboard text is non-empty and differs from the last
        // saved keyword. E.g. saved "shoes" with clipboard "bag" shows a dialog for "bag" and
        // saves it, so a later check with "bag" still on the clipboard does nothing.
        String keywordSave = SearchPrefs.getClipboardKeyword();
        String keywordNow = ClipboardUtil.getClipboardText();
        if (!keywordSave.equals(keywordNow)) {
            if (keywordNow != null && !keywordNow.equals("")) {
                showSaveKeywordDialog(keywordNow);
                SearchPrefs.setClipboardKeyword(keywordNow);
            }
        }
    }

    /**
     * 弹出关键词弹窗
     */
    private void showSaveKeywordDialog(final String keyword) {
        // Nothing is shown without a host activity, since both the colour lookup and the dialog
        // builder use it.
        if (activity != null) {
            String text = "" + keyword + "";
            // 创建字符串变色
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_search_highlight));
            // The highlight covers the keyword from its first index in text up to that index plus
            // its length.
            spannableString.setSpan(colorSpan, text.indexOf(keyword), text.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setMessage(spannableString);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Wraps the clipboard text as a search item with act 1 and with name and
                    // describe both set to the keyword, the same shape that setKeyword builds.
                    Goods_Search_Hot_New searchHot = new Goods_Search_Hot_New();
                    searchHot.setAct(1);
                    searchHot.setName(keyword);
                    searchHot.setDescribe(keyword);
                    if (presenter != null) {
                        presenter.searchClipboardKeyword(searchHot);
                    }
                }
            });
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    public static AllSearchFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        // The tag is stored in the arguments bundle, which the framework restores when it
        // recreates the fragment.
        args.putString("category_tag", categoryTag);
        AllSearchFragment fragment = new AllSearchFragment();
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
            // e.g. position 5 for "shoes". These views are used without null checks, so this must
            // be called only while the view is bound.
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());

            // 搜索商品
            presenter.searchGoods(searchHot);
        }
    }

}
