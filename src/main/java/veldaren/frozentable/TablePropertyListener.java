package veldaren.frozentable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;

/**
 * Keeps the row height of the two tables of a frozen table panel the same, and lays the panel out
 * again when a table's font or model changes.
 */
class TablePropertyListener implements PropertyChangeListener {
	final FrozenTablePanel panel;

	TablePropertyListener(FrozenTablePanel panel) {
		this.panel = panel;
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		String name = e.getPropertyName();
		if ("rowHeight".equals(name)) {
			Object source = e.getSource();
			Object other = source == panel.getMainTable() ? (Object) panel.getFrozenTable() : panel.getMainTable();
			if (source instanceof JTable && other instanceof JTable) {
				int height = ((JTable) source).getRowHeight();
				if (((JTable) other).getRowHeight() != height)
					((JTable) other).setRowHeight(height);
			}
		} else if ("font".equals(name) || "model".equals(name)) {
			panel.revalidate();
			panel.repaint();
		}
	}
}
