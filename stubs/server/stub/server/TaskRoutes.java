/*
 * Part of the backend stand-in (see FakeServer): the paths of the task screens.
 */
package stub.server;

final class TaskRoutes {

    private TaskRoutes() {
    }

    static void register(FakeServer server) {
    }
}
