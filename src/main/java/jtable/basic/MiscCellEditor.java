package jtable.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

/**
 * Cell editor around any editing component: text components, combo boxes and check boxes give
 * their value.
 */
public class MiscCellEditor extends AbstractCellEditor implements TableCellEditor {
	private static final long serialVersionUID = 1L;

	/** Border of the cell while it is edited. */
	public static final Border CELL_BORDER = BorderFactory.createLineBorder(Color.BLACK);
	/** Shared editor with a text field, started by a double click. */
	public static final MiscCellEditor DEFAULT = new MiscCellEditor(new javax.swing.JTextField(), false);

	private final JComponent m_editor;
	private final boolean m_singleClick;

	/**
	 * @param editor the component that edits the cell
	 * @param singleClick true to start editing on a single click, false for a double click
	 */
	public MiscCellEditor(JComponent editor, boolean singleClick) {
		m_editor = editor;
		m_singleClick = singleClick;
		editor.setBorder(CELL_BORDER);
	}

	public JComponent editorComponent() {
		return m_editor;
	}

	@Override
	public boolean isCellEditable(EventObject event) {
		if (event instanceof MouseEvent) {
			return ((MouseEvent) event).getClickCount() >= (m_singleClick ? 1 : 2);
		}
		return true;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		if (m_editor instanceof JTextComponent) {
			((JTextComponent) m_editor).setText(value == null ? "" : value.toString());
		} else if (m_editor instanceof JComboBox) {
			((JComboBox<?>) m_editor).setSelectedItem(value);
		} else if (m_editor instanceof JCheckBox) {
			((JCheckBox) m_editor).setSelected(Boolean.TRUE.equals(value));
		}
		return m_editor;
	}

	@Override
	public Object getCellEditorValue() {
		if (m_editor instanceof JTextComponent) {
			return ((JTextComponent) m_editor).getText();
		}
		if (m_editor instanceof JComboBox) {
			return ((JComboBox<?>) m_editor).getSelectedItem();
		}
		if (m_editor instanceof JCheckBox) {
			return Boolean.valueOf(((JCheckBox) m_editor).isSelected());
		}
		return null;
	}
}
