/*
 * Scroll pane whose preferred width leaves room for its vertical scroll bar.
 */
package feature.pb.ui.sidecar;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;

class PreferredWidthScrollPane extends JScrollPane {

	PreferredWidthScrollPane(BacktestingOrdersPanel b, Component ut) {
		super(ut);
		owner = b;
	}

	final BacktestingOrdersPanel owner;

	@Override
	public Dimension getPreferredSize() {
		final Dimension base = super.getPreferredSize();
		// A 200-pixel view with a 15-pixel bar gives 216; a bar that is not yet sized adds just
		// one pixel.
		base.width += getVerticalScrollBar().getWidth() + 1;
		return base;
	}
}
