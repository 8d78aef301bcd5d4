/*
 * Part of the backend stand-in (see FakeServer): the paths of the withdraw screens.
 */
package stub.server;

final class WithdrawRoutes {

    private WithdrawRoutes() {
    }

    static void register(FakeServer server) {
    }
}
