package jcolumn;

import jclient.ClientContext;
import jclient.VolumeFormatType;

/**
 * The open interest of a future: the number of its contracts still open, as the row's model
 * keeps it under the column's id.
 */
public class FuturesOpenInterestColumn extends TickerColumn {
	private final OpenInterestAdapter m_adapter = new OpenInterestAdapter(this);

	public FuturesOpenInterestColumn() {
		super(9122);
		setHeaderName("Futures Open Interest");
	}

	/** The id of the field that holds the open interest. */
	public int getFieldId() {
		return getId();
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		return m_adapter.getValue(row, VolumeFormatType.MK_TYPE_NO_ABBREV);
	}
}
