package trader.action;

/**
 * The source of a tab's actions; it lives as long as the tab that holds it.
 */
public interface Destroyable {
}
