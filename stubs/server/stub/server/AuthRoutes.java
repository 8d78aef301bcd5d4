/*
 * Part of the backend stand-in (see FakeServer): the paths of the auth screens.
 */
package stub.server;

final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(FakeServer server) {
    }
}
