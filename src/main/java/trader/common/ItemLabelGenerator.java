package trader.common;

/**
 * Repaints the popup toolbar.
 */
class ItemLabelGenerator implements Runnable {
	final ToolbarPopupBorder owner;

	ItemLabelGenerator(ToolbarPopupBorder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ToolbarPopupBorder.getContainer(owner).repaint();
	}
}
