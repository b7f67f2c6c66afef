package jcolumn;

/**
 * The open interest of a future: the number of its contracts still open, as the row's model
 * keeps it under the column's id.
 */
public class FuturesOpenInterestColumn extends TickerColumn {
	public FuturesOpenInterestColumn() {
		super(9122);
		setHeaderName("Futures Open Interest");
	}

	/** The id of the field that holds the open interest. */
	public int getFieldId() {
		return getId();
	}
}
