/*
 * Stand-in for the driver app's backend.
 */
package backend;

final class MineRoutes {
    static void register(BackendServer s) { }
}
