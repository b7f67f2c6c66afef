package com.ib.chart.charting.gui.timeperiod;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.JWindow;

import trader.workspace.predefined.WindowPositioner;

/**
 * A popup placed right of the anchor window, aligned with the anchor panel.
 */
final class AttachedPopup extends JWindow {
	private final EntryContent content;
	private final JWindow anchor;
	private final JPanel anchorPanel;

	AttachedPopup(EntryContent content, JWindow anchor, JPanel anchorPanel, Window owner) {
		super(owner);

		this.content = content;
		this.anchor = anchor;
		this.anchorPanel = anchorPanel;

		setLayout(new BorderLayout());
		add((JPanel) this.content, BorderLayout.CENTER);

		pack();
	}

	@Override
	public void setVisible(boolean show) {
		// Shown only while the anchor window is visible.
		show = (show && anchor.isVisible());
		if (show) {
			// Set the location of this window right of anchor window
			Point savePanel = anchor.getLocationOnScreen();
			Point entryPanel = anchorPanel.getLocationOnScreen();
			// Overlaps the anchor's right edge by one pixel and lines the anchor entry up with
			// anchorPanel. With the anchor at x 300 and 150 wide, x is 449; with anchorPanel at y
			// 200 and the entry at y 40, y is 160.
			Point location = new Point(savePanel.x + (int)anchor.getSize().getWidth() - 1, entryPanel.y - content.getAnchorEntry().getY());
			setLocation(location);

			WindowPositioner.keepOnScreen(this);
		} else {
			// Hiding clears the content's highlight.
			content.clearHighlight();
		}

		super.setVisible(show);
	}

	/** Take this attached popup off now! */
	void dismiss() {
		dispose();
	}

}
