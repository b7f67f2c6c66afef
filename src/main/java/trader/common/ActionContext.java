package trader.common;

/**
 * The context that an action runs in: the window or page whose hotkeys and settings it uses.
 */
public interface ActionContext {
}
