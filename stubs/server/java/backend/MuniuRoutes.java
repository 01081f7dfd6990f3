/*
 * Stand-in for the driver app's backend.
 */
package backend;

final class MuniuRoutes {
    static void register(BackendServer s) { }
}
