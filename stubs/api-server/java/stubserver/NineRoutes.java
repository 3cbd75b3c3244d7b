package stubserver;

/** 9块9: the navigation entries and the categories (home category ids) of the 9.9 tab. */
final class NineRoutes {

    private NineRoutes() {
    }

    static void register(StubApiServer s) {
        s.route("nine/page", (params, server) -> server.data().get("nine"));
    }
}
