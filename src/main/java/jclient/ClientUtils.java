package jclient;

/**
 * Helpers of the client.
 */
public final class ClientUtils {
    private ClientUtils() {
    }

    /** Creates the connections of the application. */
    public static final class Provider {
        private Provider() {
        }

        public static ClientConnection createPrimary(AppContext app) {
            return new ClientConnection(app, true);
        }

        public static ClientConnection createSecondary(AppContext app) {
            return new ClientConnection(app, false);
        }
    }
}
