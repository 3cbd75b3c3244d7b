/*
 * Rush-buy (咚咚抢) routes of the stand-in API server, computed from data.json "ddq": the rounds,
 * and the goods of one round (the shape of the app's DdqNewDataBean). The round helpers also
 * serve HalfFareRoutes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DdqRoutes {

    private DdqRoutes() {
    }

    static void register(StubApiServer s) {
        s.route("ddq/rounds", (params, server) -> rounds(server.data().getAsJsonObject("ddq")));
        s.route("ddq/goods", (params, server) -> {
            JsonObject round = round(server.data().getAsJsonObject("ddq"), params.get("round"));
            JsonObject answer = new JsonObject();
            answer.add("current_round", round.get("round"));
            answer.add("list", server.goods(round.getAsJsonArray("goods")));
            return answer;
        });
    }

    /** The area's rounds without their goods ids. */
    static JsonArray rounds(JsonObject area) {
        JsonArray list = new JsonArray();
        for (JsonElement e : area.getAsJsonArray("rounds")) {
            JsonObject round = e.getAsJsonObject().deepCopy();
            round.remove("goods");
            list.add(round);
        }
        return list;
    }

    /** The area's round named by the parameter; an unknown round is a bad request. */
    static JsonObject round(JsonObject area, String name) {
        for (JsonElement e : area.getAsJsonArray("rounds")) {
            if (e.getAsJsonObject().get("round").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no round " + name);
    }
}
