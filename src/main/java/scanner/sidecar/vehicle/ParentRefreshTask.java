package scanner.sidecar.vehicle;

import trader.common.FontUtil;

/**
 * Deferred refresh task for the sidecar panel.
 */
class ParentRefreshTask implements Runnable {
	final AllOptionHandler context;

	/** Constructor for ParentRefreshTask. */
	ParentRefreshTask(final AllOptionHandler context) {
		this.context = context;
	}

	@Override
	public void run() {
		// Items are applied before fonts are updated, so the font update also covers components
		// the switch changed.
		context.switchComponent.apply(context.allItems);
		FontUtil.updateFonts(context.parent.getParent());
	}
}
