/*
 * Group-buy routes of the stub API server (data area "pin"): the categories, and the goods of
 * one category (parameter cid) filtered from the area's goods list, in its order.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PinRoutes {

    private PinRoutes() {
    }

    static void register(StubApiServer s) {
        s.route("pin/categories", (params, server) -> server.data().getAsJsonObject("pin").get("categories"));
        s.route("pin/goods", (params, server) -> {
            int cid = Integer.parseInt(params.get("cid"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : server.data().getAsJsonObject("pin").getAsJsonArray("goods")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("cid").getAsInt() == cid) {
                    ids.add(item.get("id"));
                }
            }
            return server.goods(ids);
        });
    }
}
