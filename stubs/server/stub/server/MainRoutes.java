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
        // the newest version, for the app's update check (a GET; App parses the envelope's data)
        server.route("conf/update-version", request -> {
            JsonArray versions = server.list("versions");
            return versions.size() == 0 ? null : versions.get(versions.size() - 1);
        });
    }
}
