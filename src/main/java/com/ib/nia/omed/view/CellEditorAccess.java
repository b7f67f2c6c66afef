package com.ib.nia.omed.view;

/**
 * Marks the constructor through which a formatted field creates the cell editor of its table.
 */
final class CellEditorAccess {

	static final CellEditorAccess INSTANCE = new CellEditorAccess();

	private CellEditorAccess() {
	}
}
