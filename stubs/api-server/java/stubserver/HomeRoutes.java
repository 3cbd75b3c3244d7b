/*
 * Each route reads server.data() on every request. category-goods throws on a missing or unknown
 * cid. It returns the goods from index (page-1)*size up to page*size, capped at the list size:
 * page 2 of size 10 gives indexes 10 to 19, and page 0 gives none.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Routes of the home tab, computed from data.json "home": the categories, the picked
 * goods, one category's goods sorted by "order" (default / sales / price) and paged by "page" and
 * "page_size", and the floating ad.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubApiServer s) {
        s.route("home/categories", (params, server) -> home(server).get("categories"));
        s.route("home/pick-goods", (params, server) -> {
            JsonObject pick = new JsonObject();
            pick.add("list", server.goods(home(server).getAsJsonArray("pick")));
            pick.add("saving", home(server).get("saving"));
            return pick;
        });
        s.route("home/category-goods", (params, server) -> {
            JsonObject byCid = home(server).getAsJsonObject("category_goods");
            String cid = params.get("cid");
            if (cid == null || !byCid.has(cid)) {
                throw new IllegalArgumentException("no category " + cid);
            }
            List<JsonElement> goods = new ArrayList<JsonElement>();
            for (JsonElement g : server.goods(byCid.getAsJsonArray(cid))) {
                goods.add(g);
            }
            String order = params.getOrDefault("order", "default");
            if ("sales".equals(order)) {
                goods.sort(Comparator.comparingDouble((JsonElement g) -> number(g, "sell_num")).reversed());
            } else if ("price".equals(order)) {
                goods.sort(Comparator.comparingDouble((JsonElement g) -> number(g, "price")));
            }
            int page = Integer.parseInt(params.getOrDefault("page", "1"));
            int size = Integer.parseInt(params.getOrDefault("page_size", "10"));
            JsonArray result = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(goods.size(), page * size); i++) {
                result.add(goods.get(i));
            }
            return result;
        });
        s.route("home/float-ad", (params, server) -> home(server).get("float_ad"));
    }

    private static JsonObject home(StubApiServer server) {
        return server.data().getAsJsonObject("home");
    }

    private static double number(JsonElement goods, String field) {
        return Double.parseDouble(goods.getAsJsonObject().get(field).getAsString());
    }
}
