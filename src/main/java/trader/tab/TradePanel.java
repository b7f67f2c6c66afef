package trader.tab;

/**
 * The panel under a page where orders for its rows are entered.
 */
public interface TradePanel {
	/** True when the page can take orders, so the panel can be shown. */
	boolean isAvailable();

	boolean isShown();
}
