package jcolumn;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.CellEditor;
import javax.swing.JTextArea;

/**
 * Keys of a multi-line text editor: Enter keeps the text and ends the edit, Shift+Enter starts a
 * new line and Escape drops the edit.
 */
class EditorKeyHandler extends KeyAdapter {
	final CellEditor owner;

	EditorKeyHandler(CellEditor owner) {
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			if (event.isShiftDown()) {
				if (event.getSource() instanceof JTextArea) {
					JTextArea area = (JTextArea) event.getSource();
					area.insert("\n", area.getCaretPosition());
				}
			} else {
				owner.stopCellEditing();
			}
			event.consume();
		} else if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
			owner.cancelCellEditing();
			event.consume();
		}
	}
}
