package obtator.jconnection;

/**
 * The part of the program that owns the session's connection and shuts it down.
 */
public interface ConnectionOwner {
    void shutdown(boolean restart);
}
