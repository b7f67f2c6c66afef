package obtator.trader.common;

/**
 * Shared definitions of the base windows and dialogs.
 */
public class BaseUICommon {
    /**
     * How a dialog picks its parent window: the given one, or a showing modal or always-on-top
     * dialog above it.
     */
    public enum WindowType {
        DONT_CHANGE_PARENT,
        FIND_BETTER_PARENT
    }
}
