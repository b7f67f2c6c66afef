package trader.action;

/**
 * Builds the submenu that a tab adds to its window's menu.
 */
public interface SubMenuBuilder {
}
