package trader.qx;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;

import javax.swing.CellRendererPane;

/**
 * Paints the header cells of the quote matrix in the font of the header.
 */
class HeaderRendererPane extends CellRendererPane {

	final QuoteMatrixTableHeaderUI owner;

	HeaderRendererPane(final QuoteMatrixTableHeaderUI owner) {
		this.owner = owner;
	}

	@Override
	public void paintComponent(final Graphics g, final Component c, final Container p, final int x, final int y,
			final int w, final int h, final boolean shouldValidate) {
		if (c != null) {
			c.setFont(owner.getHeaderFont());
		}
		super.paintComponent(g, c, p, x, y, w, h, shouldValidate);
	}
}
