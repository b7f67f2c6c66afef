package obtator.teltelio;

/**
 * The kind of connection a handler serves.
 */
public enum ConnectionType {
    NONE,
    PRIMARY,
    SECONDARY;
}
