/*
 * Part of the backend stand-in (see FakeServer): the paths of the team screens.
 */
package stub.server;

final class TeamRoutes {

    private TeamRoutes() {
    }

    static void register(FakeServer server) {
    }
}
