package obtator.jconnection;

/**
 * Tag type for the constructor that JTSAuthConnection uses to build its AuthCallbacks.
 */
final class AuthMarker {
    private AuthMarker() {
    }
}
