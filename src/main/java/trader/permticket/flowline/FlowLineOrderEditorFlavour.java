package trader.permticket.flowline;

import jclient.AppContext;
import jclient.RowData;

/**
 * The kind of order editor that a row's order line is edited with: a financial advisor's lines
 * take the allocation of the order, other lines do not.
 */
public final class FlowLineOrderEditorFlavour {

	private FlowLineOrderEditorFlavour() {
	}

	/** True when the row's order line shows the allocation columns: for a financial advisor. */
	public static boolean allowAllocationColumns(RowData row) {
		return AppContext.getInstance().getAccountSettings().isFinancialAdvisor();
	}
}
