package trader.tab;

import jclient.Contract2;
import jclient.PageModel;
import jclient.PageNotifier;
import jclient.RowData;

import veldaren.wintab.WintabContext2;

/**
 * The context of a tab's tool: its model, contract panel, configuration and hotkeys, and the page
 * that the tab shows with its selected row.
 */
public interface TabContext extends WintabContext2 {
	/** The page of the tab, or null while it has none. */
	PageModel getPage();

	/** Takes the contracts that are copied from the page. */
	PageNotifier getPageNotifier();

	/** The contracts selected on the page. */
	Contract2[] getCurrentSelection();

	/** The index of the selected row, or -1 when none is selected. */
	int getIndex();

	void setIndex(int index);

	/** The data of the selected row. */
	RowData getRowData();

	/** The trade panel below the page. */
	TradePanel tradePanel();
}
