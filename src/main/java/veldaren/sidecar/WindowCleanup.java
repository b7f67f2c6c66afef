package veldaren.sidecar;

import trader.common.ComponentUtil;

/**
 * Updates a newly created sidecar window and resets it.
 */
class WindowCleanup implements Runnable {

	final SidecarWindow window;
	final SidecarWindowHolder owner;
	
	WindowCleanup(SidecarWindowHolder owner, SidecarWindow window) {
		this.owner = owner;
		this.window = window;
	}

	@Override
	public void run() {
		// Runs on the event queue after the holder creates the window.
		ComponentUtil.update(window);
		window.reset();
	}
}
