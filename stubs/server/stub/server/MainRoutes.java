/*
 * Part of the backend stand-in (see FakeServer): the paths of the main screens.
 */
package stub.server;

import com.google.gson.JsonArray;

final class MainRoutes {

    private MainRoutes() {
    }

    static void register(FakeServer server) {
        // the home pop-up ad: the newest one, if any
        server.route("popup/home-window", request -> {
            JsonArray popups = server.list("popups");
            return popups.size() == 0 ? null : popups.get(popups.size() - 1);
        });
    }
}
