package jcolumn.optionstats;

import jcolumn.TickerColumn;

/**
 * A column of the moving-average option model; rows run the model while it is shown.
 */
public abstract class MAModelColumn extends TickerColumn {

	protected MAModelColumn(int id, int tagId, Object category) {
		super(id, tagId, category);
	}
}
