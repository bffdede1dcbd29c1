// Stand-in of the app's server: one area of its paths.
package standin.server;

/**
 * An area of the server's paths (accounts, rooms, ...): it adds its routes to the server's router
 * and keeps its own state, reaching the shared parts through the server.
 */
public interface Area {

    void register(StandInServer server, Router router);
}
