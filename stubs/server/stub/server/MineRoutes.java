/*
 * Part of the backend stand-in (see FakeServer): the paths of the mine screens.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(FakeServer server) {
        // the prompts: 1 shows one, 2 hides it; isRead tells of unread messages
        server.route("member/is-read", request -> {
            int userId = request.user().get("id").getAsInt();
            JsonObject prompt = new JsonObject();
            prompt.addProperty("isRead", 2);
            for (JsonElement message : server.list("messages")) {
                JsonObject m = message.getAsJsonObject();
                if (m.get("user_id").getAsInt() == userId && m.get("is_read").getAsInt() == 0) {
                    prompt.addProperty("isRead", 1);
                }
            }
            return prompt;
        });
    }
}
