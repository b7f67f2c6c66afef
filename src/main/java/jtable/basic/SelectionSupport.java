package jtable.basic;

import javax.swing.JTable;

/**
 * Shows or hides the row selection of tables.
 */
public final class SelectionSupport {

	private SelectionSupport() {
	}

	/** Shows or hides the selection and returns whether it was shown before. */
	public static Boolean setSelectionVisible(JTable table, boolean visible) {
		boolean previous = table.getRowSelectionAllowed();
		table.setRowSelectionAllowed(visible);
		table.repaint();
		return Boolean.valueOf(previous);
	}
}
