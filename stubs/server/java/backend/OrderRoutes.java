/*
 * Stand-in for the driver app's backend.
 */
package backend;

final class OrderRoutes {
    static void register(BackendServer s) { }
}
