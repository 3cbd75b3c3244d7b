/*
 * Part of the stand-in for the app's API server: the super-category route.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CategoryRoutes {

    static void register(StubApiServer s) {
        // 超级分类: 一级分类, 每个带banner和二级分类; 隐藏的(show为false)不返回
        s.route("home/agg-class", (params, server) -> {
            JsonArray list = new JsonArray();
            for (JsonElement c : server.data().getAsJsonObject("category").getAsJsonArray("agg_class")) {
                JsonObject category = c.getAsJsonObject();
                if (!category.has("show") || category.get("show").getAsBoolean()) {
                    list.add(category);
                }
            }
            return list;
        });
    }
}
