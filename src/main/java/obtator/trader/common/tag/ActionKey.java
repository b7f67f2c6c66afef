package obtator.trader.common.tag;

/**
 * Names an action by its text.
 */
public interface ActionKey {
    String getText();
}
