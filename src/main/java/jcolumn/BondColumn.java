package jcolumn;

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
}
