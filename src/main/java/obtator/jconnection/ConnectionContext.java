package obtator.jconnection;

/**
 * The connection whose login a login dialog shows.
 */
public interface ConnectionContext {
    Connection getConnection();
}
