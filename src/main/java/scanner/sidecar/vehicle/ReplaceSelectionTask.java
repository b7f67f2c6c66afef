package scanner.sidecar.vehicle;

import jutils.ArString;

import trader.common.FontUtil;

/**
 * Deferred task that shows the chosen values without "ALL" once one of them is released.
 */
class ReplaceSelectionTask implements Runnable {
	final AllOptionHandler context;
	final ArString selection;

	ReplaceSelectionTask(final AllOptionHandler context, final ArString selection) {
		this.context = context;
		this.selection = selection;
	}

	@Override
	public void run() {
		context.switchComponent.apply(selection);
		FontUtil.updateFonts(context.parent.getParent());
	}
}
