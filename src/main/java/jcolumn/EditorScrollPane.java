package jcolumn;

import javax.swing.CellEditor;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * The scroll pane that a multi-line text editor hands to the table: the wrapped lines of its text
 * area scroll up and down.
 */
class EditorScrollPane extends JScrollPane {
	private static final long serialVersionUID = 1L;

	final CellEditor owner;

	EditorScrollPane(CellEditor owner, JTextArea textArea) {
		super(textArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		this.owner = owner;
		setBorder(null);
	}
}
