/*
 * Version data from the version request: one entry for the old app and one for the pro app. Each
 * entry holds a version name, a download url and an update flag.
 */
package com.cydaren.shoppingguide.page.index.personal.bean;

/**
 * 版本信息: 旧版app与pro版app的最新版本
 */
public class VersionBean {
    private AppVersion old;
    private AppVersion pro;

    public AppVersion getOld() {
        return old;
    }

    public AppVersion getPro() {
        return pro;
    }

    public static class AppVersion {
        // 最新版本号
        private String name;
        // 下载地址
        private String url;
        // 是否比当前版本新
        private boolean update;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public boolean isUpdate() {
            return update;
        }
    }
}
