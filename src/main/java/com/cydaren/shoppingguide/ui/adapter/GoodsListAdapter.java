/*
 * Holds the goods shown by a RecyclerView and binds each one to the title, price and sales text
 * views of the item_goods layout. setData replaces the list and addData appends a page; both end
 * by refreshing the whole list.
 */
package com.cydaren.shoppingguide.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydaren.shoppingguide.model.NormGoodsBean;
import com.dataoke.shoppingguide.app969672.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表, 所有商品列表页共用.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {
    private final Context context;
    /**
     * The adapter's own list; callers' lists are copied in with addAll, so later changes to them
     * do not show here.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<NormGoodsBean>();

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    // 替换全部商品
    public void setData(List<NormGoodsBean> list) {
        // Clearing first and then going through addData means a null list leaves the adapter empty
        // and still refreshes it.
        goodsList.clear();
        addData(list);
    }

    // 追加商品(加载更多)
    public void addData(List<NormGoodsBean> list) {
        if (list != null) {
            goodsList.addAll(list);
        }
        // Refreshes every row, also on append, so rows already shown are bound again.
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        NormGoodsBean goods = goodsList.get(position);
        holder.tvTitle.setText(goods.getTitle());
        // Example: if the price is 19.9 and the coupon value is 5, the text reads "¥19.9  券5".
        holder.tvPrice.setText("¥" + goods.getPrice() + "  券" + goods.getCoupon_value());
        holder.tvSales.setText("已售" + goods.getSell_num());
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvPrice;
        final TextView tvSales;

        GoodsViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder here, not on every bind.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_goods_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvSales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
