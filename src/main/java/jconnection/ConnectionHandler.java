package jconnection;

/**
 * The handler of a connection to a data service, which its owner hands out as the connection.
 */
public interface ConnectionHandler {
}
