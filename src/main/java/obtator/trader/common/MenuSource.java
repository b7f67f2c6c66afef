package obtator.trader.common;

/**
 * A menu that a page registers and that may be extended with items.
 */
public interface MenuSource {
}
