package trader.common;

/**
 * Places the popup toolbar over its target again.
 */
class PopupRelayoutTask implements Runnable {
	final ToolbarPopupBorder owner;

	PopupRelayoutTask(ToolbarPopupBorder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ToolbarPopupBorder.relayout(owner);
	}
}
