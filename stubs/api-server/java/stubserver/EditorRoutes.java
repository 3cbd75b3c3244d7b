/*
 * editor/page returns baseUrl plus the editor path, where this server serves the HTML.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** 小编说: the address of the editor page, and the page itself, served by this server. */
final class EditorRoutes {

    private EditorRoutes() {
    }

    static void register(StubApiServer s) {
        final JsonObject editor = s.data().getAsJsonObject("editor");
        s.route("editor/page", (params, server) -> {
            JsonObject page = new JsonObject();
            page.addProperty("url", server.baseUrl() + editor.get("path").getAsString());
            return page;
        });
        s.page(editor.get("path").getAsString(), (params, server) -> new JsonPrimitive(
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + editor.get("title").getAsString()
                        + "</title></head><body>" + editor.get("body").getAsString() + "</body></html>"));
    }
}
