package trader.common;

/**
 * Repaints the popup toolbar.
 */
class PopupToolbarRepainter implements Runnable {
	final ToolbarPopupBorder owner;

	PopupToolbarRepainter(ToolbarPopupBorder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ToolbarPopupBorder.getContainer(owner).repaint();
	}
}
