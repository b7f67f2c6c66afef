package trader.common;

/**
 * A window that ends the session when it closes.
 */
public interface SessionExitHandler {
}
