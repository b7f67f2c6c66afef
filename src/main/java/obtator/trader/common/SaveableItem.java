package obtator.trader.common;

/**
 * An item whose changes may not have been saved yet.
 */
public interface SaveableItem {
    boolean isSaved();

    String getName();
}
