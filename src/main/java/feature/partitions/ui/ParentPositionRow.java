/*
 * A value row for a quote and contract that links to a ContractPositionRow and reports that row's
 * account spec as its own. The link starts as ContractPositionRow.EMPTY, and setParent replaces
 * null with EMPTY after logging a warning. Because of this, getParent and getAccountSpec never see
 * a null link.
 */
package feature.partitions.ui;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;
import jclient.PageModel;
import jclient.Quote;
import jclient.ValueRow;

import jtable.row.ChildRowOwner;

import jutils.ErrorLog;

public class ParentPositionRow extends ValueRow implements PartitionRow, ChildRowOwner {

	private final RowIconState model = new RowIconState(false);
	private ContractPositionRow parentRow;

	public ParentPositionRow(PageModel model, Quote quote, MarketDataContract contract, int level) {
		super(model, quote, contract);
		this.model.setDepth(level);
		parentRow = ContractPositionRow.EMPTY;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public RowIconState getRowModel() {
		return model;
	}

	@Override
	public AccountSpec getAccountSpec() {
		return parentRow.getAccountSpec();
	}

	public ContractPositionRow getParent() {
		return parentRow;
	}

	public void setParent(ContractPositionRow childRow) {
		if (childRow == null) {
			ErrorLog.warn("Should not set null as parent position row");
			parentRow = ContractPositionRow.EMPTY;
		} else {
			parentRow = childRow;
		}
	}
}
