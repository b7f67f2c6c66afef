package trader.tab;

/**
 * A window shown inside a tab container.
 */
public interface TabWindow {
}
