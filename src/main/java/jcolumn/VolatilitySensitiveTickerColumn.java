package jcolumn;

/**
 * A ticker column whose values need the volatility of the option model.
 */
public abstract class VolatilitySensitiveTickerColumn extends TickerColumn {

	protected VolatilitySensitiveTickerColumn(int id, int tagId, Object category) {
		super(id, tagId, category);
	}
}
