/*
 * Favorite goods: NormGoodsBean plus a valid flag. When a response omits valid, Gson leaves it
 * false, so the item counts as invalid.
 */
package com.cydaren.shoppingguide.page.favorite.bean;

import com.cydaren.shoppingguide.model.NormGoodsBean;

/**
 * 收藏的商品: valid为false表示商品已失效(已下架)
 */
public class CollectGoodsBean extends NormGoodsBean {
    private boolean valid;

    public boolean isValid() {
        return valid;
    }
}
