/*
 * RecyclerView adapter for the favorites list. It keeps its own copy of the goods, a set of
 * selected goods ids and a managing flag. Selection is keyed by id, not by position, in a
 * LinkedHashSet, so getSelectedIds keeps tap order and holds no duplicates. Replacing the data or
 * switching managing clears the selection. Row taps toggle selection only while managing and then
 * run the callback, while selectAll leaves updating the boxes to its caller.
 */
package com.cydaren.shoppingguide.page.favorite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cydaren.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.dataoke.shoppingguide.app969672.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 收藏列表: 管理状态下每个商品可勾选, 失效商品标出
 */
public class CollectGoodsAdapter extends RecyclerView.Adapter<CollectGoodsAdapter.CollectViewHolder> {
    private final Context context;
    // 勾选变化时通知
    private final Runnable onSelectionChanged;
    private final List<CollectGoodsBean> goodsList = new ArrayList<CollectGoodsBean>();
    /**
     * setData clears this set on every list replacement, so an id cannot outlive its item.
     */
    private final Set<String> selectedIds = new LinkedHashSet<String>();
    private boolean managing;

    public CollectGoodsAdapter(Context context, Runnable onSelectionChanged) {
        this.context = context;
        this.onSelectionChanged = onSelectionChanged;
    }

    public void setData(List<CollectGoodsBean> list) {
        // Copies the list; null gives an empty list.
        goodsList.clear();
        if (list != null) {
            goodsList.addAll(list);
        }
        selectedIds.clear();
        notifyDataSetChanged();
    }

    // 进入/退出管理状态, 清空勾选
    public void setManaging(boolean managing) {
        this.managing = managing;
        // Entering or leaving managing always starts with nothing selected.
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Counts goods whose valid flag is false. The presenter uses it for the invalid counter and to
     * decide whether the invalid bar shows.
     */
    public int countInvalid() {
        int count = 0;
        for (CollectGoodsBean goods : goodsList) {
            if (!goods.isValid()) {
                count++;
            }
        }
        return count;
    }

    // onlyInvalid为true时只看失效商品
    public boolean isAllSelected(boolean onlyInvalid) {
        // Returns false when no goods match, so an empty list never reads as all selected, and
        // neither does a list with no invalid goods when onlyInvalid is true. Example: A and B
        // invalid, C valid, with A and B selected: isAllSelected(true) is true and
        // isAllSelected(false) is false.
        boolean any = false;
        for (CollectGoodsBean goods : goodsList) {
            if (!onlyInvalid || !goods.isValid()) {
                any = true;
                if (!selectedIds.contains(goods.getId())) {
                    return false;
                }
            }
        }
        return any;
    }

    /**
     * Adds or removes only the matching ids; ids outside the filter keep their state. It does not
     * run onSelectionChanged.
     */
    public void selectAll(boolean onlyInvalid, boolean select) {
        for (CollectGoodsBean goods : goodsList) {
            if (!onlyInvalid || !goods.isValid()) {
                if (select) {
                    selectedIds.add(goods.getId());
                } else {
                    selectedIds.remove(goods.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectedIds() {
        // Returns a copy in selection order, so callers cannot change the set.
        return new ArrayList<String>(selectedIds);
    }

    @Override
    public CollectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(CollectViewHolder holder, int position) {
        final CollectGoodsBean goods = goodsList.get(position);
        holder.tvTitle.setText(goods.getTitle());
        // Price and coupon are shown as the stored strings, with no number formatting.
        holder.tvPrice.setText("¥" + goods.getPrice() + "  券" + goods.getCoupon_value());
        holder.tvInvalid.setVisibility(goods.isValid() ? View.GONE : View.VISIBLE);
        holder.checkBox.setVisibility(managing ? View.VISIBLE : View.GONE);
        // The check state comes from the id set on each bind, so a recycled row never keeps
        // another item's check.
        holder.checkBox.setChecked(selectedIds.contains(goods.getId()));
        // A new listener is set on each bind and captures this row's goods.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 管理状态下点击商品切换勾选
                if (managing) {
                    // remove returns false when the id was not selected, so one tap toggles it: a
                    // selected id is removed, and any other is added.
                    if (!selectedIds.remove(goods.getId())) {
                        selectedIds.add(goods.getId());
                    }
                    notifyDataSetChanged();
                    // Lets the presenter resync the select-all and invalid boxes.
                    onSelectionChanged.run();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class CollectViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView tvTitle;
        final TextView tvPrice;
        final TextView tvInvalid;

        /**
         * Looks up the row's widgets once, so onBindViewHolder avoids findViewById.
         */
        CollectViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_collect_goods);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_collect_goods_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_collect_goods_price);
            tvInvalid = (TextView) itemView.findViewById(R.id.tv_collect_goods_invalid);
        }
    }
}
