package jcolumn.portfolio;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.RowData;

import jalrotor.def.AccountSpec;

import jfix.InstrumentDetails;

import jtable.row.RowModel;

import jutils.Util;

/**
 * The cash that a model holds: the cash rows of the table that stand under the row's model, added
 * up. A cash row's own value is its position.
 */
public class ModelCashBalance implements PositionValueColumn {

	public static final ModelCashBalance COLUMN = new ModelCashBalance();

	/** The row's cash position, or Double.MAX_VALUE when the row is not a cash row. */
	@Override
	public double getGreekValue(RowData row, boolean considerUpdates) {
		return isCash(row) ? row.getPositionSize() : Double.MAX_VALUE;
	}

	/** The cash of the row's model; Double.MAX_VALUE when the table shows none for it. */
	public double getValue(RowData row) {
		RowModel model = row != null ? row.getModel() : null;
		if (model == null || model.getRowList() == null) {
			return Double.MAX_VALUE;
		}
		String modelCode = modelOf(row);
		double sum = 0;
		boolean found = false;
		for (ClientContext other : model.getRowList()) {
			if (other == null || !Util.equal(modelCode, modelOf(other))) {
				continue;
			}
			double value = getGreekValue(other, true);
			if (value != Double.MAX_VALUE && !Double.isNaN(value)) {
				sum += value;
				found = true;
			}
		}
		return found ? sum : Double.MAX_VALUE;
	}

	private static String modelOf(RowData row) {
		AccountSpec spec = row.accountSpec();
		return spec != null ? spec.getModel() : null;
	}

	private static boolean isCash(RowData row) {
		MarketDataContract contract = row.getContract();
		return !MarketDataContract.isEmpty(contract) && contract.getSecType() == InstrumentDetails.CASH;
	}
}
