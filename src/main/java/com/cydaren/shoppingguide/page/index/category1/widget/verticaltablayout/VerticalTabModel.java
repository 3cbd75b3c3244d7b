/*
 * Value types behind the vertical tabs: an item carries only its immutable title, and a group
 * carries no data at all.
 */
package com.cydaren.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * 竖向Tab的数据: 每个Tab一项, Tab按组排列.
 */
public class VerticalTabModel {

    /**
     * 一个Tab: 显示的标题
     */
    public static class VerticalTabModelItem {
        private final String title;

        public VerticalTabModelItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * 一组Tab (无标题)
     */
    public static class VerticalTabModelGroup {
    }
}
