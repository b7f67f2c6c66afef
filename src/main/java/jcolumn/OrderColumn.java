package jcolumn;

import javax.swing.table.TableCellEditor;

import jclient.ClientContext;

import jtable.basic.ClientTableModel;

/**
 * A column of an order row: a field of the order, which may be editable.
 */
public class OrderColumn extends Column {
	private boolean m_editorReady;

	public OrderColumn(int id) {
		super(id);
	}

	public OrderColumn(int id, Object kind) {
		super(id, kind);
	}

	public OrderColumn(int id, Integer tagId, Object kind) {
		super(id, tagId, kind);
	}

	/** The label of the column. */
	public Object getTag() {
		return getTitleTag();
	}

	/** Hook that sets up the cell editor; called once, when the editor is first needed. */
	protected void initCellEditor() {
	}

	/** Hook that creates a custom editor component; called after initCellEditor. */
	protected void createEditor() {
	}

	/** Makes the editor the one that the cells of the column are edited with. */
	protected void installEditor(TableCellEditor editor) {
		setCellEditor(editor);
	}

	@Override
	public TableCellEditor getCellEditor(ClientTableModel model, Object row) {
		if (!m_editorReady) {
			m_editorReady = true;
			initCellEditor();
			createEditor();
		}
		return super.getCellEditor(model, row);
	}

	public Object getValue(ClientContext row) {
		return getDisplayValue(row);
	}

	/** The value the rows are sorted by: the cell value. */
	public Object getSortValue(ClientContext row) {
		return getValue(row);
	}

	/** Whether the column applies to the row. */
	public boolean isApplicable(ClientContext row) {
		return row != null;
	}
}
