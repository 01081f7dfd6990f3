/*
 * Stand-in for the driver app's backend.
 */
package backend;

final class WalletRoutes {
    static void register(BackendServer s) { }
}
