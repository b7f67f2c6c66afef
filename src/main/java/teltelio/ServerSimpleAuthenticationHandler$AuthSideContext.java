package teltelio;

/**
 * The side that authenticates to the market data farm: the client itself, or the iserver on its
 * behalf. An iserver may use its session token whenever the token has a time to live.
 */
public enum ServerSimpleAuthenticationHandler$AuthSideContext {
    CLIENT,
    ISERVER
}
