package trader.tab;

/**
 * A trading tool shown as the content of a tab.
 */
public interface TraderTab extends TabContent {
}
