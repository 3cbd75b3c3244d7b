/*
 * Reports a page view to the stat agent as a "page" event carrying the page name, then logs the
 * name at debug level.
 */
package com.cydaren.shoppingguide.util;

import android.content.Context;

import com.cydaren.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 页面统计：把页面名交给统计服务
 */
public class PageStatUtil {

    public static void recordPage(Context context, String pageName) {
        StatAgent.onEvent(context, "page", pageName);
        LogUtil.debug("PageStatUtil recordPage " + pageName);
    }
}
