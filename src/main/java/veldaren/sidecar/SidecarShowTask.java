/*
 * Delayed show step for a WindowSidecarController. It clears move suppression first, then shows
 * the sidecar only if the owner window is still active.
 */
package veldaren.sidecar;

class SidecarShowTask implements Runnable {
	final WindowSidecarController controller;

	SidecarShowTask(WindowSidecarController controller) {
		this.controller = controller;
	}

	public void run() {
		WindowSidecarController.setSuppressMoveHandling(controller, false);
		if (!WindowSidecarController.getOwner(controller).isActive()) {
			return;
		}
		controller.show();
	}
}
