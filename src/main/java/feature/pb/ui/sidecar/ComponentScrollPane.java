/*
 * Scroll pane around the selector container that attaches a component listener to its vertical
 * scroll bar, so the owning panel's listener gets the bar's resize, move, show and hide events.
 */
package feature.pb.ui.sidecar;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

class ComponentScrollPane extends JScrollPane {

	ComponentScrollPane(BacktestingToolPanel btSidecarPanel,
			JComponent containerForSelectors) {
		super(containerForSelectors);
		owner = btSidecarPanel;
		getVerticalScrollBar().addComponentListener(
				new SidecarVisibilityListener(this, owner));
	}

	final BacktestingToolPanel owner;

}
