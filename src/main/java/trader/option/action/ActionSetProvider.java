package trader.option.action;

import java.awt.Component;
import java.util.List;

import trader.action.OrderSource;
import trader.action.TradingInfo;
import trader.tab.TabPage;

/**
 * A panel that offers the trading actions of the page it belongs to.
 */
public interface ActionSetProvider {
	ActionSet getActionSet();

	/** What the trading actions work on. */
	TradingInfo getTradingInfo();

	/** The orders that the order actions apply to. */
	OrderSource getIOrders();

	/** The page the panel belongs to. */
	TabPage getTabContext();

	/** Components that the actions also work on, or null for none. */
	List<Component> getExtraComponents();
}
