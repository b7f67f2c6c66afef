package scanner.sidecar.vehicle;

import trader.common.FontUtil;

/**
 * Deferred refresh task updating the underlying panel and hierarchy.
 */
class ApplyItemsTask implements Runnable {
	final AllOptionHandler context;

	ApplyItemsTask(final AllOptionHandler context) {
		this.context = context;
	}

	@Override
	public void run() {
		// Items are applied before fonts are updated, so the update also reaches components that
		// the switch changed.
		context.switchComponent.apply(context.allItems);
		FontUtil.updateFonts(context.parent.getParent());
	}
}
