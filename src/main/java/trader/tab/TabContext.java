package trader.tab;

import java.awt.Component;

import jclient.MarketDataContract;
import jclient.PageModel;
import jclient.PageNotifier;
import jclient.RowData;

import veldaren.wintab.WindowTabContext;

/**
 * The context of a tab's tool: its model, contract panel, configuration and hotkeys, and the page
 * that the tab shows with its selected row.
 */
public interface TabContext extends WindowTabContext {
	/** The page of the tab, or null while it has none. */
	PageModel getPage();

	/** Takes the contracts that are copied from the page. */
	PageNotifier getPageNotifier();

	/** The contracts selected on the page. */
	MarketDataContract[] getCurrentSelection();

	/** The index of the selected row, or -1 when none is selected. */
	int getIndex();

	void setIndex(int index);

	/** The data of the selected row. */
	RowData getRowData();

	/** The trade panel below the page. */
	TradePanel tradePanel();

	/** The panel of the page's market monitor, which the user can show or hide. */
	Component monitorPanel();

	/** True while the page stands in for the locked layout. */
	boolean isProxyMode();

	/** Locks the layout, the page standing in for it; with notify the menus hear of it. */
	void enterProxyMode(boolean notify);

	void leaveProxyMode(boolean notify);
}
