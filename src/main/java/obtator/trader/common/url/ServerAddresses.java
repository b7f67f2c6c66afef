package obtator.trader.common.url;

import obtator.belvalio.SettingsStore;

/**
 * The server addresses known from earlier logins. The preferred one is the peer that the last
 * login connected to, which the settings keep as Communication/Peer in host:port form.
 */
public final class ServerAddresses {
    private static final ServerAddresses INSTANCE = new ServerAddresses();

    private ServerAddresses() {
    }

    public static ServerAddresses getInstance() {
        return INSTANCE;
    }

    /** The last peer, or null when none is stored or the stored text is not host:port. */
    public ServerAddress getPreferred() {
        String peer = SettingsStore.get("Communication", "Peer", null);
        if (peer == null)
            return null;
        int colon = peer.lastIndexOf(':');
        if (colon <= 0)
            return null;
        try {
            return new ServerAddress(peer.substring(0, colon).trim(), Integer.parseInt(peer.substring(colon + 1).trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
