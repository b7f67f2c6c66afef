package jcolumn;

import jclient.ClientContext;
import jclient.RowData;

/**
 * A ticker column that shows a field of a bond.
 */
public abstract class BondColumn extends TickerColumn {

	protected BondColumn(int id, int tagId) {
		super(id, tagId, (Object) null);
	}

	/** The numeric value of the bond field, Double.MAX_VALUE when unknown. */
	public abstract double getValue(RowData row);

	/** The sort value of the row: the bond field's numeric value. */
	public double getValue(ClientContext row) {
		return getValue((RowData) row);
	}
}
