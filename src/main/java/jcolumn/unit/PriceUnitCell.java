package jcolumn.unit;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;

import jcolumn.model.UnitItem;

import jtable.basic.ClientTableModel;
import jtable.basic.MiscCellEditor;

import veldaren.ItemCombo;
import veldaren.table.sparse.SparseTableModel;

import jxmlable.ForQA;

import trader.common.document.PriceFormat;

/**
 * Cell editor for a price together with its unit
 *
 */
public class PriceUnitCell
	extends AbstractCellEditor
	implements TableCellEditor, ForQA {
	public static final PriceUnitCell DEFAULT = new PriceUnitCell();

	public static final PriceUnitCell BORDERED = new PriceUnitCell(
		MiscCellEditor.CELL_BORDER,
		PriceFormat.of(4, false));

	public static final PriceUnitCell ALTERNATE = new PriceUnitCell(
		MiscCellEditor.CELL_BORDER,
		PriceFormat.alternate());

	public ItemCombo<UnitItem> combo() {
		return PriceEditor.comboOf(m_editor);
	}

	private final PriceEditor m_editor;

	public PriceEditor priceEditor() {
		return m_editor;
	}

	private PriceUnitCell() {
		this(null, PriceFormat.of(4, false));
	}

	private PriceUnitCell(final Border border, final PriceFormat a_quotePrice) {
		m_editor = new PriceEditor(this, border, a_quotePrice);
	}

	public static boolean flipped;

	@Override
	public Component getTableCellEditorComponent(
		JTable table,
		Object value,
		boolean isSelected,
		int row,
		int column) {
	    boolean flipped = PriceUnitCell.flipped;
	    boolean matches = table.getModel() instanceof ClientTableModel;
	    // when flipped, a client table model is configured through the sparse model
	    if (!flipped) {
	        if (matches) {
	            ((ClientTableModel) table.getModel()).configureEditor(m_editor, row, table.convertColumnIndexToModel(column), isSelected);
	            m_editor.setFont(table.getFont());
	            return m_editor;
	        }
	        matches = table.getModel() instanceof SparseTableModel;
	    }
	    if (matches) {
			((SparseTableModel) table.getModel()).configureEditor(m_editor, row, table.convertColumnIndexToModel(column), isSelected);
		}
		m_editor.setFont(table.getFont());
		return m_editor;
	}

	@Override
	public final Object getCellEditorValue() {
		return m_editor.getValue();
	}

	/** lets the editor's helpers end editing */
	static void stopEditing(PriceUnitCell cell) {
		cell.fireEditingStopped();
	}

	/** lets the click handler end editing */
	static void stopEditingOnClick(PriceUnitCell cell) {
		cell.fireEditingStopped();
	}

}
