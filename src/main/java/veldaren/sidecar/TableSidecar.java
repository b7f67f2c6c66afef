/*
 * Anchors a sidecar to the first table cell whose contract passes the filter, rescanning the row
 * model on every call. isShown is true exactly when such a cell exists.
 */
package veldaren.sidecar;

import java.awt.Rectangle;

import jclient.ClientContext;
import jclient.ContractContext;
import jclient.MarketDataContract;
import jclient.page.PageContractContext;

import jtable.basic.BasicTablePanel;
import jtable.row.RowModel;

public class TableSidecar implements Sidecar {

	private final BasicTablePanel<?> table;
	private final RowModel model;
	private final MarketDataContract filter;
	private final boolean allowAll;
	
	@Override
	public BasicTablePanel<?> getTable() {
		return table;
	}
	
	public TableSidecar(BasicTablePanel table, RowModel model, MarketDataContract filter, boolean allowAll) {
		this.model = model;
		this.table = table;
		this.filter = filter;
		this.allowAll = allowAll;
	}
	
	@Override
	public Rectangle getBounds() {
		return findCellRect();
	}

	private Rectangle findCellRect() {
		// Columns form the outer loop, so a match at column 0, row 9 wins over one at column 1,
		// row 0.
		for (int col = 0; col < model.getColumnCount(); col++) {
			for (int row = 0; row < model.getRowCount(); row++) {
				ClientContext cell = model.getCell(row, col);
				if (accepts(cell)) {
					return table.getCellRect(row, col, true);
				}
			}
		}
		return null;
	}
	
	boolean accepts(ClientContext cell) {
		if (cell instanceof ContractContext) {
			ContractContext c = (ContractContext)cell;
			MarketDataContract contract = c.getContract();
			// Invalid contracts are rejected before the filter is asked.
			if (MarketDataContract.isInvalid(contract)) {
				return false;
			}
			// With allowAll set, a matching cell must also be a PageContractContext. Without it,
			// any ContractContext whose contract matches passes.
			if (allowAll) {
				return filter.matches(contract) && cell instanceof PageContractContext;
			} else {
				return filter.matches(contract);
			}
		}
		return false;
	}

	@Override
	public boolean isShown() {
		return findCellRect() != null;
	}

}
