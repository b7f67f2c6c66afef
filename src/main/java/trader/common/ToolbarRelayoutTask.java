package trader.common;

/**
 * Places the popup toolbar again when its items change.
 */
class ToolbarRelayoutTask implements Runnable {
	final ToolbarPopupBorder owner;

	ToolbarRelayoutTask(ToolbarPopupBorder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.scheduleUpdate();
	}
}
