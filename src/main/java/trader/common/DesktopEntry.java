package trader.common;

/**
 * Places the popup toolbar over its target again.
 */
class DesktopEntry implements Runnable {
	final ToolbarPopupBorder owner;

	DesktopEntry(ToolbarPopupBorder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ToolbarPopupBorder.relayout(owner);
	}
}
