/*
 * Menu filter that hides only the UNSELECTABLE instrument details entry and accepts every security
 * type group.
 */
package pelbetec;

import jclient.selectmenu.MenuFilter;

import jfix.InstrumentDetails;

/** Excludes the unselectable instrument details. */
class SelectionMenuFilter implements MenuFilter {

	SelectionMenuFilter(QuickOrderPanel panel) {
		super();
		this.owner = panel;
	}

	@Override
	public boolean accepts(InstrumentDetails instr) {
		// Compared by identity, so only that exact constant instance is excluded.
		return instr != InstrumentDetails.UNSELECTABLE;
	}

	@Override
	public boolean acceptsGroup(String securityType) {
		return true;
	}

	final QuickOrderPanel owner;
}
