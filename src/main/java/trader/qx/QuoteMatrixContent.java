package trader.qx;

import java.util.ArrayList;
import java.util.List;

import belvalio.AbstractContent;

/**
 * What a quote matrix page shows: a watchlist of rows under a header, in the columns of a layout.
 */
public class QuoteMatrixContent extends AbstractContent {
	/** Where the rows of the content come from. */
	public enum Type {
		/** Rows that the user enters. */
		ORDINAL,
		/** Rows of the predefined watchlists. */
		PREDEFINED_WATCHLISTS,
		/** Rows of market statistics. */
		MARKET_STATISTICS
	}

	private int m_id;
	private String m_name;
	private Type m_type;
	private String m_layoutName;
	private String m_header;
	private int m_rowCount;
	private ArMetaColumnContent m_columns = new ArMetaColumnContent();
	private final List<Object> m_watchlists = new ArrayList<>();
	private Object m_source;
	private String m_selectionKey;
	private String m_selectionValue;

	/** A content read back from the settings. */
	private QuoteMatrixContent() {
	}

	public QuoteMatrixContent(int id, String name, Type type) {
		m_id = id;
		m_name = name;
		m_type = type;
	}

	public QuoteMatrixContent(int id, String name) {
		this(id, name, Type.MARKET_STATISTICS);
	}

	public int getId() {
		return m_id;
	}

	public String getName() {
		return m_name;
	}

	public Type getType() {
		return m_type;
	}

	public void setType(Type type) {
		m_type = type;
		fireContentChanged();
	}

	public String getLayoutName() {
		return m_layoutName;
	}

	public void setLayoutName(String layoutName) {
		m_layoutName = layoutName;
	}

	public String getHeader() {
		return m_header;
	}

	public void setHeader(String header) {
		m_header = header;
		fireContentChanged();
	}

	public int getRowCount() {
		return m_rowCount;
	}

	public void setRowCount(int rowCount) {
		m_rowCount = rowCount;
		fireContentChanged();
	}

	/** The contents of the columns, one per column. */
	public ArMetaColumnContent getColumns() {
		return m_columns;
	}

	public void setColumns(ArMetaColumnContent columns) {
		m_columns = columns;
		fireContentChanged();
	}

	/** The watchlists whose rows the content shows. */
	public List<Object> getWatchlists() {
		return m_watchlists;
	}

	/** Where the rows come from, or null while the content keeps its own. */
	public Object getSource() {
		return m_source;
	}

	public void setSource(Object source) {
		m_source = source;
	}

	/** The key of the selection that the content restores, such as a column name. */
	public String getSelectionKey() {
		return m_selectionKey;
	}

	public String getSelectionValue() {
		return m_selectionValue;
	}

	public void setSelection(String key, String value) {
		m_selectionKey = key;
		m_selectionValue = value;
	}

	@Override
	public boolean isEmpty() {
		return m_rowCount == 0;
	}
}
