/*
 * Reports ready only when the trader context status of the owning toolbar is ready.
 */
package trader.option.gui;

import jutils.ReadyCondition;

class ReadyChecker implements ReadyCondition {

	final OptionToolbarPanel owner;

	ReadyChecker(OptionToolbarPanel instr) {
		owner =  instr;
	}

	@Override
	public boolean isReady() {
		return OptionToolbarPanel.traderContextOf(owner).getStatus().isReady();
	}
}
