package com.cydaren.shoppingguide.network;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口: 每个请求都是GET, 路由放在参数r中, 参数由RequestParamUtil.buildParams生成.
 */
public interface ApiService {

    // 超级分类 (issue 4)


    // 搜索热词
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New>>> getHotSearchList(@QueryMap(encoded = true) Map<String, Object> params);

    // 搜索 (issue 3)


    // 首页 (issue 5)
    // 首页分类
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.model.db.Today_Classify>>> getHomeCategoryList(@QueryMap(encoded = true) Map<String, Object> params);

    // 首页精选商品
    @GET("api")
    Observable<ApiResponse<com.cydaren.shoppingguide.page.index.home.bean.HomePickGoods>> getHomePickGoods(@QueryMap(encoded = true) Map<String, Object> params);

    // 首页分类商品(分页、排序)
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.model.NormGoodsBean>>> getHomeCategoryGoods(@QueryMap(encoded = true) Map<String, Object> params);

    // 首页悬浮广告
    @GET("api")
    Observable<ApiResponse<com.cydaren.shoppingguide.page.index.home.bean.HomePageModulesInfoBean>> getHomeFloatAd(@QueryMap(encoded = true) Map<String, Object> params);

    // 咚咚抢 (issue 6)


    // 9块9 (issue 7)
    @GET("api")
    Observable<ApiResponse<com.cydaren.shoppingguide.page.index.nine.bean.NineNewPageBean>> getNinePage(@QueryMap(encoded = true) Map<String, Object> params);


    // 小编说 (issue 8)
    @GET("api")
    Observable<ApiResponse<com.cydaren.shoppingguide.page.index.editor.bean.EditorPageBean>> getEditorPage(@QueryMap(encoded = true) Map<String, Object> params);


    // 收藏、个人中心 (issue 9)


    // 每日半价 (issue 10)


    // 拼团 (issue 11)


    // 榜单 (issue 12)

}
