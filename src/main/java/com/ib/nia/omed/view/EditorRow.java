package com.ib.nia.omed.view;

import javax.swing.JTextField;

/**
 * One row of an editor panel: the name of a value and the field that edits it.
 */
class EditorRow {

	final EditorPanel panel;
	final String name;
	final JTextField field;

	EditorRow(final EditorPanel panel, final String name, final String text) {
		this.panel = panel;
		this.name = name;
		this.field = new JTextField(text, 12);
	}
}
