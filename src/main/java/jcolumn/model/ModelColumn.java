package jcolumn.model;

import jcolumn.TickerColumn;

/**
 * A column of the option model's values; rows run the model while it is shown.
 */
public abstract class ModelColumn extends TickerColumn {

	protected ModelColumn(int id, int tagId, Object category) {
		super(id, tagId, category);
	}
}
