/*
 * Ranking routes of the stub API server (data area "rank"): the categories, and the goods of one
 * category (parameter cid) in rank order, i.e. sorted by sales (sell_num) from high to low.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class RankRoutes {

    private RankRoutes() {
    }

    static void register(StubApiServer s) {
        s.route("rank/categories", (params, server) -> server.data().getAsJsonObject("rank").get("categories"));
        s.route("rank/goods", (params, server) -> {
            int cid = Integer.parseInt(params.get("cid"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : server.data().getAsJsonObject("rank").getAsJsonArray("goods")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("cid").getAsInt() == cid) {
                    ids.add(item.get("id"));
                }
            }
            List<JsonElement> goods = new ArrayList<JsonElement>();
            for (JsonElement g : server.goods(ids)) {
                goods.add(g);
            }
            Collections.sort(goods, Comparator.comparingInt(
                    (JsonElement g) -> g.getAsJsonObject().get("sell_num").getAsInt()).reversed());
            JsonArray ranked = new JsonArray();
            for (JsonElement g : goods) {
                ranked.add(g);
            }
            return ranked;
        });
    }
}
