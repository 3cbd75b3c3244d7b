/*
 * Retrofit interface in which every endpoint is a GET to the same relative path "api". The route
 * and its arguments travel only in the query map. encoded = true tells Retrofit the keys and
 * values are already URL-encoded and must not be encoded again, so each value has to pass through
 * RequestParamUtil.encode, and buildParams adds the app and platform values. Most results are
 * wrapped in ApiResponse, but getCategoryList returns ResponseCategoryPro directly. Each method
 * returns an Observable that sends nothing until a caller subscribes.
 */
package com.cydaren.shoppingguide.network;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * 接口: 每个请求都是GET, 路由放在参数r中, 参数由RequestParamUtil.buildParams生成.
 */
public interface ApiService {

    // 超级分类
    @GET("api")
    Observable<com.cydaren.shoppingguide.page.index.category.bean.ResponseCategoryPro> getCategoryList(@QueryMap(encoded = true) Map<String, Object> params);

    // 搜索热词
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New>>> getHotSearchList(@QueryMap(encoded = true) Map<String, Object> params);

    // 搜索
    // 搜索分类
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.model.db.Goods_Search_Hot_New>>> getSearchCategoryList(@QueryMap(encoded = true) Map<String, Object> params);

    // 联想词
    @GET("api")
    Observable<ApiResponse<java.util.List<String>>> getSearchRelativeWords(@QueryMap(encoded = true) Map<String, Object> params);

    // 按关键词搜索商品
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.model.NormGoodsBean>>> searchGoods(@QueryMap(encoded = true) Map<String, Object> params);

    // 首页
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

    // 咚咚抢
    // 场次列表(咚咚抢 ddq/rounds、每日半价 halffare/rounds)
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.model.RushBuyRoundBean>>> getRushBuyRounds(@QueryMap(encoded = true) Map<String, Object> params);

    // 咚咚抢一个场次的商品
    @GET("api")
    Observable<ApiResponse<com.cydaren.shoppingguide.page.index.ddq.bean.DdqNewDataBean>> getDdqGoods(@QueryMap(encoded = true) Map<String, Object> params);

    // 9块9
    @GET("api")
    Observable<ApiResponse<com.cydaren.shoppingguide.page.index.nine.bean.NineNewPageBean>> getNinePage(@QueryMap(encoded = true) Map<String, Object> params);

    // 小编说
    @GET("api")
    Observable<ApiResponse<com.cydaren.shoppingguide.page.index.editor.bean.EditorPageBean>> getEditorPage(@QueryMap(encoded = true) Map<String, Object> params);

    // 收藏、个人中心
    @GET("api")
    Observable<ApiResponse<com.cydaren.shoppingguide.model.UserBean>> getUserInfo(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Favorites of the user named by user_id. CollectPresenterImpl sends the route user/favorites.
     */
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.page.favorite.bean.CollectGoodsBean>>> getCollectList(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Deletes the comma-joined ids through a GET and answers with the remaining favorites list. It
     * has the same type as getCollectList, so the caller redraws from either answer the same way.
     */
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.page.favorite.bean.CollectGoodsBean>>> deleteCollect(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * The data comes back as a plain String.
     */
    @GET("api")
    Observable<ApiResponse<String>> getSaveMoney(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * App version information, parsed into VersionBean.
     */
    @GET("api")
    Observable<ApiResponse<com.cydaren.shoppingguide.page.index.personal.bean.VersionBean>> getAppVersion(@QueryMap(encoded = true) Map<String, Object> params);

    // 每日半价
    // 每日半价一个场次的商品
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.model.NormGoodsBean>>> getHalfFareGoods(@QueryMap(encoded = true) Map<String, Object> params);

    // 拼团
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.page.pin.bean.PinCategoryBean>>> getPinCategories(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Goods of one group-buy category, as the shared NormGoodsBean list.
     */
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.model.NormGoodsBean>>> getPinGoods(@QueryMap(encoded = true) Map<String, Object> params);

    // 榜单
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.page.rank.bean.RankCategoryBean>>> getRankCategories(@QueryMap(encoded = true) Map<String, Object> params);

    /**
     * Goods of one ranking category, also as NormGoodsBean, so the common goods list can show
     * them.
     */
    @GET("api")
    Observable<ApiResponse<java.util.List<com.cydaren.shoppingguide.model.NormGoodsBean>>> getRankGoods(@QueryMap(encoded = true) Map<String, Object> params);
}
