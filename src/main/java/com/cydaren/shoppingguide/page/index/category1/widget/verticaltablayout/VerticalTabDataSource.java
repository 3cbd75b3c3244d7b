/*
 * Maps tab positions to tab items and group indexes, and gives each group's data and size.
 */
package com.cydaren.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabDataSource {

    public int getCount();

    public int getGroupIndex(int position);

    public VerticalTabModel.VerticalTabModelItem getTabItem(int position);

    public VerticalTabModel.VerticalTabModelGroup getTabGroup(int groupIndex);

    public int getGroupSize(int groupIndex);
}
