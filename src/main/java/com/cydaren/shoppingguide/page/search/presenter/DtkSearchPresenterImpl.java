/*
 * Runs the search page. initData wires the search button, text watcher, relative-word list and
 * clear-history control, then requests hot words and categories in parallel. refreshState draws
 * the history tags from SearchPrefs. The button, tags and relative words all go through
 * searchKeyword into searchGoods, which trims the text, drops empty input, hides the relative-word
 * panel and the keyboard, and hands the keyword to GoodsSearchProActivity.showGoodsResult. Typing
 * feeds loadRelativeWords, which hides or fetches relative words and keeps the overlay text in
 * step with whether the box is empty.
 */
package com.cydaren.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydaren.shoppingguide.data.local.SearchPrefs;
import com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New;
import com.cydaren.shoppingguide.network.ApiClient;
import com.cydaren.shoppingguide.network.ApiResponse;
import com.cydaren.shoppingguide.network.ApiService;
import com.cydaren.shoppingguide.network.RequestParamUtil;
import com.cydaren.shoppingguide.page.search.DtkSearchView;
import com.cydaren.shoppingguide.page.search.GoodsSearchProActivity;
import com.cydaren.shoppingguide.util.common.LogUtil;
import com.cydaren.shoppingguide.util.system.KeyboardUtil;
import com.dataoke.shoppingguide.app969672.R;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 搜索页: 热词、分类(接口)和搜索历史(本地)的标签, 输入时的联想词; 搜索时换到搜索结果页.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;

    // 点标签搜索标签上的词
    private final TagFlowLayout.OnTagClickListener tagClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View tag, int position, TagFlowLayout parent) {
            // Shared by all three tag rows; tags are TextViews inflated in showTags, so the tag
            // text is the keyword, and returning true marks the click handled.
            searchKeyword(((TextView) tag).getText().toString());
            return true;
        }
    };

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    /**
     * 回到页面时刷新搜索历史
     */
    @Override
    public void refreshState() {
        // Rebuilt from the stored list each time; an empty history hides the whole row through
        // showTags.
        showTags(view.getHistoryListLayout(), view.getHistoryFlowLayout(), SearchPrefs.getHistory());
    }

    @Override
    public void initData() {
        view.getSearchButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword(view.getSearchEditText().getText().toString());
            }
        });
        view.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit triggers a lookup with the trimmed text, so fast typing can put
                // several requests in flight.
                loadRelativeWords(s.toString().trim());
            }
        });
        view.getRelativeWordListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The relative-word adapter holds Strings, so each item is the keyword itself.
                searchKeyword((String) parent.getItemAtPosition(position));
            }
        });
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchPrefs.clearHistory();
                // Redrawn at once so the history tags follow the cleared storage.
                refreshState();
            }
        });
        ApiService api = ApiClient.getApi(ApiClient.BASE_URL);
        // Hot words and categories load independently; one failing leaves only its own row
        // unchanged.
        loadTags(api.getHotSearchList(routeParams("search/hot-words")), view.getHotListLayout(), view.getHotFlowLayout());
        loadTags(api.getSearchCategoryList(routeParams("search/categories")), view.getCategoryListLayout(), view.getCategoryFlowLayout());
    }

    /**
     * 搜索框显示打开页面时带入的热词
     */
    @Override
    public void initExtraData() {
        // getSerializableExtra gives null when the intent has no such extra, and then the overlay
        // text is left as it was.
        Goods_Search_Hot_New searchFrom = (Goods_Search_Hot_New) view.getHostIntent().getSerializableExtra("intent_search_data_from");
        if (searchFrom != null) {
            view.getSearchTextView().setText(searchFrom.getName());
        }
    }

    /**
     * 在搜索结果页搜索(结果页记录历史), 空关键词不搜索
     */
    @Override
    public void searchGoods(Goods_Search_Hot_New searchHot) {
        String keyword = searchHot.getName().trim();
        if (keyword.isEmpty()) {
            return;
        }
        view.getRelativeWordLayout().setVisibility(View.GONE);
        KeyboardUtil.hideSoftInput(view.getSearchEditText(), 0);
        ((GoodsSearchProActivity) view.getHostActivity()).showGoodsResult(keyword);
        // History tags are rebuilt once the result page has been shown.
        refreshState();
    }

    private void searchKeyword(String keyword) {
        Goods_Search_Hot_New searchHot = new Goods_Search_Hot_New();
        // Wraps a plain word with act 1 and the word as both name and description; trimming is
        // left to searchGoods, so "  tea " searches "tea".
        searchHot.setAct(1);
        searchHot.setName(keyword);
        searchHot.setDescribe(keyword);
        searchGoods(searchHot);
    }

    // 只带路由的请求参数
    private Map<String, Object> routeParams(String route) {
        // Holds only the encoded route under "r"; the map returned by buildParams is what callers
        // use, and they may add more keys to it.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("r", RequestParamUtil.encode(route));
        return RequestParamUtil.buildParams(map, view.getHostActivity());
    }

    // 热词/分类: 接口返回的词放进标签栏
    private void loadTags(Observable<ApiResponse<List<Goods_Search_Hot_New>>> request,
                          final LinearLayout listLayout, final TagFlowLayout flowLayout) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        List<String> words = new ArrayList<String>();
                        // Each item contributes only its name, in response order.
                        for (Goods_Search_Hot_New searchHot : response.getData()) {
                            words.add(searchHot.getName());
                        }
                        showTags(listLayout, flowLayout, words);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged, so the row keeps whatever it showed before.
                        LogUtil.error("DtkSearchPresenterImpl_loadTags-HTTP_ERROR->" + throwable.getMessage());
                    }
                });
    }

    // 标签栏: 没有词时整栏隐藏
    private void showTags(LinearLayout listLayout, TagFlowLayout flowLayout, List<String> words) {
        // A new TagAdapter replaces any earlier one on each call, so the row always shows the list
        // passed in.
        listLayout.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        flowLayout.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                // Inflated with the flow layout as parent but not attached; the flow layout adds
                // the returned view itself.
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        // Set on every call so each rebuilt row responds to clicks.
        flowLayout.setOnTagClickListener(tagClickListener);
    }

    // 联想词: 输入时显示接口给的联想词, 搜索框为空时显示带入的热词
    private void loadRelativeWords(final String keyword) {
        // Compared after trimming, so a box holding only spaces still counts as empty and keeps
        // the overlay visible.
        view.getSearchTextBackground().setVisibility(keyword.isEmpty() ? View.VISIBLE : View.GONE);
        // An empty box hides the panel and sends no request.
        if (keyword.isEmpty()) {
            view.getRelativeWordLayout().setVisibility(View.GONE);
            return;
        }
        Map<String, Object> params = routeParams("search/relative-words");
        params.put("keyword", RequestParamUtil.encode(keyword));
        ApiClient.getApi(ApiClient.BASE_URL).getSearchRelativeWords(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<String>>>() {
                    @Override
                    public void call(ApiResponse<List<String>> response) {
                        // 只显示当前输入的联想词
                        if (!keyword.equals(view.getSearchEditText().getText().toString().trim())) {
                            return;
                        }
                        // Reaching here means the reply matches the box; e.g. typing "ca" then
                        // "cat" sends two requests, and a late "ca" reply is dropped above.
                        List<String> words = response.getData();
                        view.getRelativeWordListView().setAdapter(new ArrayAdapter<String>(view.getHostActivity(),
                                android.R.layout.simple_list_item_1, words));
                        // The panel shows only when the reply has at least one word.
                        view.getRelativeWordLayout().setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the panel keeps its last contents.
                        LogUtil.error("DtkSearchPresenterImpl_loadRelativeWords-HTTP_ERROR->" + throwable.getMessage());
                    }
                });
    }
}
