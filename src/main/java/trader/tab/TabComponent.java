package trader.tab;

/**
 * The main component of a tab.
 */
public interface TabComponent {
}
