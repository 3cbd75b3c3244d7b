/*
 * Holds the page address returned by the editor endpoint, exposed read-only.
 */
package com.cydaren.shoppingguide.page.index.editor.bean;

/**
 * 小编说网页地址
 */
public class EditorPageBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
