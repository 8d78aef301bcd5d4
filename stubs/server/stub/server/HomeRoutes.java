/*
 * Part of the backend stand-in (see FakeServer): the paths of the home screens.
 */
package stub.server;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(FakeServer server) {
    }
}
