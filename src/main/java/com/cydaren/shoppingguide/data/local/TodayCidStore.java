/*
 * Holds the selected home category cid in a static volatile field, so it lasts only for the
 * process and is never written to storage.
 */
package com.cydaren.shoppingguide.data.local;

/**
 * 首页当前选中分类的cid, 在应用进程内保存; "-1"表示精选页(无分类).
 */
public class TodayCidStore {
    private static volatile String cid = "-1";

    public static String getCid() {
        return cid;
    }

    public static void setCid(String newCid) {
        cid = newCid;
    }
}
