/*
 * Half-fare (每日半价) routes of the stand-in API server, computed from data.json "halffare": the
 * rounds, and the goods of one round.
 */
package stubserver;

final class HalfFareRoutes {

    private HalfFareRoutes() {
    }

    static void register(StubApiServer s) {
        s.route("halffare/rounds", (params, server) -> DdqRoutes.rounds(server.data().getAsJsonObject("halffare")));
        s.route("halffare/goods", (params, server) -> server.goods(
                DdqRoutes.round(server.data().getAsJsonObject("halffare"), params.get("round")).getAsJsonArray("goods")));
    }
}
