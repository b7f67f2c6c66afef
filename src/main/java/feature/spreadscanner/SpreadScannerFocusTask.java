/*
 * Unless the window is already destroyed, refreshes its controller and then shows the sidecar
 * window for the window and its owning context.
 */
package feature.spreadscanner;

class SpreadScannerFocusTask implements Runnable{

	final SpreadScannerWindow window;

	SpreadScannerFocusTask(SpreadScannerWindow window){
		this.window = window;
	}

	@Override
	public void run() {
		if(!SpreadScannerWindow.isClosing(window)){

			SpreadScannerWindow.getController(window).refresh();

			SpreadScannerSidecarWindow.showWindow(window, window.getOwner());

		}
	}

}
