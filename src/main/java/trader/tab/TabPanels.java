package trader.tab;

import jclient.ClientFrame;

import trader.common.ComponentFilter;

/**
 * The open tab frames, as a filter walks them.
 */
public class TabPanels {
	/** Shows each open frame to the filter; returns the first that it accepts, or null. */
	public ClientFrame visit(ComponentFilter filter) {
		for (MultiTabFrame frame : MultiTabFrame.openFrames()) {
			if (filter.matches(frame)) {
				return frame;
			}
		}
		return null;
	}
}
