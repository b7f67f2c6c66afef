package trader.qx;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a column header of the quote matrix: centered, in the header font or in the font it
 * was given.
 */
public class QuoteMatrixHeaderRenderer extends DefaultTableCellRenderer {

	private final Font font;

	/** @param font the font of the headers, or null for the font of the table's header */
	public QuoteMatrixHeaderRenderer(final Font font) {
		this.font = font;
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
			final boolean hasFocus, final int row, final int column) {
		super.getTableCellRendererComponent(table, value, false, false, row, column);
		if (font != null) {
			setFont(font);
		} else if (table != null && table.getTableHeader() != null) {
			setFont(table.getTableHeader().getFont());
		}
		return this;
	}
}
