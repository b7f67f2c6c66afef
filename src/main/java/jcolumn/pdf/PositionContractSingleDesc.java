package jcolumn.pdf;

import java.awt.Font;

import javax.swing.JTable;

/**
 * The font of a position's one-line contract description in a table.
 */
public final class PositionContractSingleDesc {

	private PositionContractSingleDesc() {
	}

	/** The table's own font, so the description matches the other cells of its row. */
	public static Font fontFor(JTable table) {
		return table.getFont();
	}
}
