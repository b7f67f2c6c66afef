package jcolumn;

import javax.swing.JPanel;

/**
 * A panel of a cell view: it holds some of the view's pieces and paints the cell's background.
 */
class CellPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	final CellView owner;

	CellPanel(CellView owner) {
		this.owner = owner;
		setOpaque(true);
	}
}
