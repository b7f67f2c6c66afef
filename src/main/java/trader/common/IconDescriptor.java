package trader.common;

/**
 * Describes the icon of an item.
 */
public interface IconDescriptor {
}
