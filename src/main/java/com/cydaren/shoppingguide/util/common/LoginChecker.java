/*
 * Keeps the logged-in user as Gson JSON under one key in a private SharedPreferences file. Whether
 * that key is present is the login state: saveUser logs in, logout removes the key, and listeners
 * registered through listen hear both changes.
 */
package com.cydaren.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydaren.shoppingguide.model.UserBean;
import com.google.gson.Gson;

/**
 * 登录状态: 登录用户保存在本机(SharedPreferences), 登录页写入, 设置页退出登录时清除.
 */
public class LoginChecker {
    private static final String PREFS = "user_login";
    private static final String KEY_USER = "user";

    private static SharedPreferences prefs(Context context) {
        // Goes through the application context, so callers from any page reach the same
        // preferences file without holding their activity.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // 是否已登录
    public static boolean isLoggedIn(Context context) {
        return getUser(context) != null;
    }

    // 当前登录用户, 未登录为null
    public static UserBean getUser(Context context) {
        String json = prefs(context).getString(KEY_USER, null);
        // An absent key means logged out; otherwise the stored JSON is parsed into a new UserBean
        // on every call.
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    // 登录: 保存用户
    public static void saveUser(Context context, UserBean user) {
        // apply updates the in-memory value at once and writes to disk in the background, so
        // getUser sees the new user immediately.
        prefs(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    // 登录、退出登录时通知listener; SharedPreferences只弱引用listener, 调用方需持有它
    public static void listen(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs(context).registerOnSharedPreferenceChangeListener(listener);
    }

    // 退出登录
    public static void logout(Context context) {
        // Removing the key makes getUser return null and isLoggedIn return false, and registered
        // listeners are told the key "user" changed.
        prefs(context).edit().remove(KEY_USER).apply();
    }
}
