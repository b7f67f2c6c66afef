package jcolumn.fundamentals;

import jcolumn.TickerColumn;

/**
 * A column of company fundamentals; rows load fundamentals while it is shown.
 */
public abstract class FundamentalsColumn extends TickerColumn {

	protected FundamentalsColumn(int id, int tagId, Object category) {
		super(id, tagId, category);
	}
}
