package trader.common;

import java.awt.Component;

/**
 * Fits the host's items into the toolbar again, moving those that do not fit into the overflow
 * menu.
 */
class ToolbarResizeTask implements Runnable {
	final ToolbarOverflowListener owner;

	ToolbarResizeTask(ToolbarOverflowListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ToolbarHost host = ToolbarOverflowListener.getHost(owner);
		owner.reset();
		for (Object item : host.getItems()) {
			if (item instanceof Component)
				owner.fitsInToolbar((Component) item);
		}
		owner.rebuildToolbar();
		host.getComponent().revalidate();
		host.getComponent().repaint();
	}
}
