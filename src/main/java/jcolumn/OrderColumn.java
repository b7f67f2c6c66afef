package jcolumn;

import java.awt.Component;

import javax.swing.table.TableCellEditor;

import jclient.ClientContext;
import jclient.Quote;

import jtable.basic.ClientTableModel;

import norrivio.Attribute;

import qmor.ap.AdditionalParameterType;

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

	/** Whether the row's value takes part in the order's additional parameters; by default it does. */
	public AdditionalParameterType getAdditionalParameterType(ClientContext row) {
		return AdditionalParameterType.INCLUDE;
	}

	/** The text that stands for the column's value of the order; by default the header. */
	public String getQuoteText(Quote quote) {
		return getHeaderText();
	}

	/**
	 * Whether the row's order has the attributes: each of them when all is set, else any one.
	 */
	protected boolean hasAttributes(ClientContext row, boolean all, Attribute[] attributes) {
		Quote quote = row == null ? null : row.getQuote();
		if (quote == null || quote.getAttributes() == null) {
			return false;
		}
		for (Attribute attribute : attributes) {
			boolean has = quote.getAttributes().has(attribute.getClass());
			if (has != all) {
				return has;
			}
		}
		return all;
	}

	/** Gives the component the column's own colors, where the column has them. */
	protected void applyDefaultStyle(Component component) {
		if (getForegroundColor() != null) {
			component.setForeground(getForegroundColor());
		}
		if (getBackgroundColor() != null) {
			component.setBackground(getBackgroundColor());
		}
	}
}
