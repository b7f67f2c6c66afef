/*
 * Column header UI for the option chain table. It reads the grid colour, per-column backgrounds,
 * header font and foregrounds from the table of the owning header. It also installs a column
 * resize handler as its mouse listener.
 */
package trader.option.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.event.MouseInputListener;
import javax.swing.table.TableColumn;

import veldaren.GroupableTableHeaderUI;

/**
 * Header UI means information at the top, on the table column names
 */
class ChainHeaderUI extends GroupableTableHeaderUI {

	/** Parent Option Chain Table Header */
	final OptionChainTableHeader owner;

	ChainHeaderUI(OptionChainTableHeader header) {
		super();
		owner = header;
	}

	@Override
	protected Color getGridColor() {
		return owner.table.getBorderColor();
	}

	@Override
	protected Color getHeaderBackground(TableColumn column) {
		return owner.table.getHeaderCustomBackground(column);
	}

	@Override
	protected Font getHeaderFont() {
		// The model decides boldness. The bold font is derived from the table's font type, so both
		// variants share the same family and size.
		if (owner.table.getModel().isBoldHeader())
			return owner.table.getFontType().font().deriveFont(Font.BOLD);

		return owner.table.getFontType().font();
	}

	@Override
	protected Color getHeaderForeground(int col) {
		// The base class colour for the column is passed to the table, which returns the colour to
		// use.
		return owner.table.getHeaderRegularForeground(super.getHeaderForeground(col));
	}

	@Override
	protected MouseInputListener createMouseInputListener() {
		// ColumnResizeHandler receives this UI in place of the default header mouse handling.
		return new ColumnResizeHandler(this);
	}
}
