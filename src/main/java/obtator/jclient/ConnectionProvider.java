/*
 * Supplies a connection object to whoever holds this provider.
 */
package obtator.jclient;

public interface ConnectionProvider {
    obtator.jconnection.Connection getConnection();
}
