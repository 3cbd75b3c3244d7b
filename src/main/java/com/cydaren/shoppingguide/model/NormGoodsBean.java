/*
 * Read-only goods record with getters only, so its fields are filled by reflection, as Gson does
 * in DdqListPresenter.toGoods. Price, coupon and sales count stay as strings.
 */
package com.cydaren.shoppingguide.model;

import java.io.Serializable;

/**
 * 商品
 */
public class NormGoodsBean implements Serializable {
    private String id;
    private String title;
    private String image;
    private String price;
    private String coupon_value;
    private String sell_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }
}
