package jcolumn.bond;

import jcolumn.TickerColumn;

/**
 * A column of fundamentals of a bond's issuer; rows load issuer fundamentals while it is shown.
 */
public abstract class IssuerFundamentalsColumn extends TickerColumn {

	protected IssuerFundamentalsColumn(int id, int tagId, Object category) {
		super(id, tagId, category);
	}
}
