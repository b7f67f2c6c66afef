package jtable.basic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.table.TableColumnModel;

/**
 * A table header that tells listeners about clicks on its columns.
 */
public class ColumnTableHeader extends CustomTableHeader {
	private static final long serialVersionUID = 1L;

	private final List<Object> m_listeners = new CopyOnWriteArrayList<Object>();

	public ColumnTableHeader(TableColumnModel columnModel) {
		super(columnModel);
	}

	/** The listeners of the header; add and remove them through this list. */
	public List<Object> getListeners() {
		return m_listeners;
	}
}
