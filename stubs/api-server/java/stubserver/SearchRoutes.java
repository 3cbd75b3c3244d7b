/*
 * Routes of the search screen for the stand-in API server: hot words and search categories
 * (data.json "search.hot", "search.categories"), suggested words and the goods search, both matching the keyword against the
 * titles of the shared goods pool.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Locale;

class SearchRoutes {

    static void register(StubApiServer s) {
        s.route("search/hot-words", (params, server) -> server.data().getAsJsonObject("search").get("hot"));
        s.route("search/categories", (params, server) -> server.data().getAsJsonObject("search").get("categories"));
        // 联想词: 标题含关键词的商品标题
        s.route("search/relative-words", (params, server) -> {
            JsonArray words = new JsonArray();
            for (JsonElement goods : matchingGoods(server, params.get("keyword"))) {
                words.add(goods.getAsJsonObject().get("title"));
            }
            return words;
        });
        s.route("search/goods", (params, server) -> matchingGoods(server, params.get("keyword")));
    }

    /** The goods of the pool whose title contains the keyword (ignoring case), in pool order. */
    private static JsonArray matchingGoods(StubApiServer server, String keyword) {
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonElement goods : server.data().getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                list.add(goods);
            }
        }
        return list;
    }
}
