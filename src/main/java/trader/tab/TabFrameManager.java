package trader.tab;

import java.awt.Dimension;

import pelbetec.selection.SelectionSource;

/**
 * Opens tab frames for tools.
 */
public class TabFrameManager {
	/** The open frame that holds the tab, or null while none does. */
	public MultiTabFrame frameOf(TabContent tab) {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			if (frame.containsTab(tab)) {
				return frame;
			}
		}
		return null;
	}

	/** The open frame that holds a tab of the given title, or null while none does. */
	public MultiTabFrame find(String id) {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			for (int i = 0; i < frame.getTabCount(); i++) {
				if (frame.getTab(i).getTabTitle().equals(id)) {
					return frame;
				}
			}
		}
		return null;
	}

	/**
	 * Opens a new frame that shows the tab; it follows the selection of its owner.
	 */
	public MultiTabFrame openFrame(Tabable tab, Dimension size, FrameMode mode, SelectionSource owner) {
		MultiTabFrame frame = new MultiTabFrame(tab.getDisplayName());
		frame.addTab(tab, TabPlacement.DEFAULT);
		frame.setSize(size);
		if (owner != null) {
			frame.setSelection(owner.getSelection());
		}
		frame.setVisible(true);
		return frame;
	}
}
