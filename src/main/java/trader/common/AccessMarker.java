package trader.common;

/**
 * Marks the access that an overflow button gives to the items it holds.
 */
public interface AccessMarker {
}
