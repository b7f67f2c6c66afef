package obtator.teltelio.crypt;

import obtator.jconnection.SocketConnection;

public final class CryptoFactory {
    private CryptoFactory() {
    }

    public static CryptoEngine create(SocketConnection channel) {
        return new CryptoEngine(channel);
    }
}
