/*
 * Keeps search records in a private SharedPreferences file: the last clipboard keyword that was
 * prompted, and the search history stored as one JSON array string, newest first. init must run
 * before any other method, because every read and write goes through prefs(), which uses the saved
 * application context.
 */
package com.cydaren.shoppingguide.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索相关的本地记录: 搜索历史(最新的在前)和上次提示过的粘贴板关键词. 使用前由页面调用init传入Context.
 */
public class SearchPrefs {
    private static final String PREFS_NAME = "search_prefs";
    private static final String KEY_CLIPBOARD_KEYWORD = "clipboard_keyword";
    private static final String KEY_HISTORY = "search_history";
    /**
     * Set only by init. prefs() uses it directly, so calls made before init throw
     * NullPointerException.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // 上次提示过的粘贴板关键词, 没有时为""
    public static String getClipboardKeyword() {
        return prefs().getString(KEY_CLIPBOARD_KEYWORD, "");
    }

    public static void setClipboardKeyword(String keyword) {
        prefs().edit().putString(KEY_CLIPBOARD_KEYWORD, keyword).apply();
    }

    // 搜索历史, 最新的在前
    public static List<String> getHistory() {
        List<String> history = new ArrayList<String>();
        try {
            // A missing key reads as "[]", so a new install gets an empty list. Stored text that
            // does not parse as a JSON array is rethrown as IllegalStateException.
            JSONArray array = new JSONArray(prefs().getString(KEY_HISTORY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return history;
    }

    // 记录关键词: 已有的移到最前
    public static void addHistory(String keyword) {
        List<String> history = getHistory();
        // Removing first keeps each keyword at most once. For example, adding "a" to [b, a, c]
        // gives [a, b, c].
        history.remove(keyword);
        history.add(0, keyword);
        prefs().edit().putString(KEY_HISTORY, new JSONArray(history).toString()).apply();
    }

    public static void clearHistory() {
        prefs().edit().remove(KEY_HISTORY).apply();
    }
}
