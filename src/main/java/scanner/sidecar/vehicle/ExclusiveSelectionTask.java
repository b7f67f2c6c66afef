package scanner.sidecar.vehicle;

import jutils.ArString;

import trader.common.FontUtil;

/**
 * Deferred task that keeps only the values that stand alone once one of them is chosen.
 */
class ExclusiveSelectionTask implements Runnable {
	final AllOptionHandler context;
	final ArString selection;

	ExclusiveSelectionTask(final AllOptionHandler context, final ArString selection) {
		this.context = context;
		this.selection = selection;
	}

	@Override
	public void run() {
		ArString alone = new ArString();
		for (String code : selection) {
			if (context.owner.isExclusive(ArString.of(code))) {
				alone.add(code);
			}
		}
		context.switchComponent.apply(alone);
		FontUtil.updateFonts(context.parent.getParent());
	}
}
