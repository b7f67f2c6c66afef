package obtator.jconnection;

/**
 * The server a login to a given server actually reached.
 */
public final class PeerLookup {
    private PeerLookup() {
    }

    public static ServerInfo getPeer(ServerInfo server) {
        return JTSAuthConnection.resolve(server);
    }
}
