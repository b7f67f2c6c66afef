package trader.common;

/**
 * Places the popup toolbar again when its items change.
 */
class RuntimeFlags implements Runnable {
	final ToolbarPopupBorder owner;

	RuntimeFlags(ToolbarPopupBorder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.scheduleUpdate();
	}
}
