package jcolumn.style;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import jcolumn.MultiTextRenderer;

/**
 * Renderer of contract descriptions whose pieces are styled.
 */
public class StyleDecoratedRenderer extends MultiTextRenderer {
	private static final long serialVersionUID = 1L;

	/** The plain text of a contract description: its text without HTML markup. */
	public static String getTextContractDesc(Object contract) {
		if (contract == null) {
			return "";
		}
		return contract.toString().replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
	}

	/** The bounds of the piece of the cell under the mouse, relative to the cell. */
	public Rectangle getCellRect(Object row, MouseEvent event) {
		Component child = getComponentAt(event.getPoint());
		return child != null && child != this ? child.getBounds() : new Rectangle(0, 0, getWidth(), getHeight());
	}

	/** The component that shows the cell's tool tip. */
	protected Component getCellComponentForToolTipRendering(JTable table, int row, int column) {
		return getTableCellRendererComponent(table, table.getValueAt(row, column), false, false, row, column);
	}
}
