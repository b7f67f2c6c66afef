package jtable.basic;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Stops editing in a table when the focus moves out of it.
 */
public class FocusLostCellEditorRemover implements PropertyChangeListener {
	private final JTable m_table;

	public FocusLostCellEditorRemover(JTable table) {
		m_table = table;
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (!m_table.isEditing()) {
			return;
		}
		Component owner = (Component) event.getNewValue();
		if (owner != null && !SwingUtilities.isDescendingFrom(owner, m_table)) {
			if (!m_table.getCellEditor().stopCellEditing()) {
				m_table.getCellEditor().cancelCellEditing();
			}
		}
	}

	public void dispose() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("permanentFocusOwner", this);
	}
}
