/*
 * Routes of the user area for the stand-in API server (StubApiServer): the signed-in user, the
 * user's favourites (valid and no-longer-offered goods told apart, delete), the money the user
 * saved through coupons and the latest app versions. Computed from data.json's "user" area.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class UserRoutes {

    static void register(StubApiServer s) {
        s.route("user/info", (params, server) -> user(server).get("profile"));
        s.route("user/favorites", (params, server) -> favorites(server, params));
        s.route("user/favorites-delete", (params, server) -> {
            List<String> ids = Arrays.asList(params.getOrDefault("ids", "").split(","));
            JsonArray kept = new JsonArray();
            for (JsonElement id : favoriteIds(server, params)) {
                if (!ids.contains(id.getAsString())) {
                    kept.add(id);
                }
            }
            user(server).add("favorites", kept);
            return favorites(server, params);
        });
        // 省下的钱: 用户下单商品的券面额之和
        s.route("user/saving", (params, server) -> {
            checkUser(server, params);
            double saving = 0;
            for (JsonElement goods : server.goods(user(server).getAsJsonArray("orders"))) {
                saving += goods.getAsJsonObject().get("coupon_value").getAsDouble();
            }
            return new JsonPrimitive(String.format(Locale.ROOT, "%.2f", saving));
        });
        // 最新版本, update: 比请求中的当前版本新
        s.route("user/version", (params, server) -> {
            JsonObject answer = new JsonObject();
            for (Map.Entry<String, JsonElement> app : user(server).getAsJsonObject("version").entrySet()) {
                JsonObject version = app.getValue().getAsJsonObject().deepCopy();
                version.addProperty("update", compareVersions(version.get("name").getAsString(), params.getOrDefault("version", "")) > 0);
                answer.add(app.getKey(), version);
            }
            return answer;
        });
    }

    private static JsonObject user(StubApiServer server) {
        return server.data().getAsJsonObject("user");
    }

    private static void checkUser(StubApiServer server, Map<String, String> params) {
        if (!user(server).getAsJsonObject("profile").get("id").getAsString().equals(params.get("user_id"))) {
            throw new IllegalArgumentException("unknown user " + params.get("user_id"));
        }
    }

    private static JsonArray favoriteIds(StubApiServer server, Map<String, String> params) {
        checkUser(server, params);
        return user(server).getAsJsonArray("favorites");
    }

    // 收藏的商品, 已下架的 valid 为 false
    private static JsonArray favorites(StubApiServer server, Map<String, String> params) {
        JsonArray offline = user(server).getAsJsonArray("offline");
        JsonArray list = new JsonArray();
        for (JsonElement goods : server.goods(favoriteIds(server, params))) {
            JsonObject item = goods.getAsJsonObject().deepCopy();
            item.addProperty("valid", !offline.contains(item.get("id")));
            list.add(item);
        }
        return list;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
    }
}
