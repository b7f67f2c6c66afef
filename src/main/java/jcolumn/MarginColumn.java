package jcolumn;

import java.util.Map;
import java.util.WeakHashMap;

import jclient.ClientContext;
import jfix.MarginData;

/**
 * The margin that the server computed for the order of each row, as its margin listener last
 * heard it; a row with no answer yet shows nothing.
 */
public class MarginColumn extends Column {
	private final Map<ClientContext, MarginData> m_margins = new WeakHashMap<ClientContext, MarginData>();

	public MarginColumn() {
		super(9130);
		setHeaderName("Margin");
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		MarginData margin = m_margins.get(row);
		return margin == null ? null : margin.toString();
	}

	/** Keeps the margin of the row and has the row drawn again. */
	void cacheMargin(ClientContext row, MarginData margin) {
		m_margins.put(row, margin);
		row.refresh();
	}
}
