/*
 * Prepares query values for ApiService, whose query maps are marked as already encoded.
 */
package com.cydaren.shoppingguide.network;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数: 每个值单独编码, buildParams加上每个请求都带的参数.
 */
public class RequestParamUtil {

    /**
     * Percent-encodes as UTF-8, so "ddq/goods" becomes "ddq%2Fgoods" and a space becomes "+".
     * Every JVM supports UTF-8, so the catch does not fire in practice.
     */
    public static Object encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, Object> buildParams(Map<String, Object> params, Context context) {
        // Works on a copy, so the caller's map is left unchanged. app and platform overwrite any
        // keys of the same name that the caller put in.
        Map<String, Object> all = new HashMap<String, Object>(params);
        all.put("app", encode(context.getPackageName()));
        all.put("platform", encode("android"));
        return all;
    }
}
