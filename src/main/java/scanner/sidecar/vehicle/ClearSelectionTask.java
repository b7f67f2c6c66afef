package scanner.sidecar.vehicle;

import jutils.ArString;

import trader.common.FontUtil;

/**
 * Deferred task that releases every value once "ALL" is released.
 */
class ClearSelectionTask implements Runnable {
	final AllOptionHandler context;

	ClearSelectionTask(final AllOptionHandler context) {
		this.context = context;
	}

	@Override
	public void run() {
		context.switchComponent.apply(new ArString());
		FontUtil.updateFonts(context.parent.getParent());
	}
}
