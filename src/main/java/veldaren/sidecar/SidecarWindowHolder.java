package veldaren.sidecar;

import java.awt.event.WindowListener;

import jutils.ErrorLog;

/**
 * Holds a sidecar window and manages its creation, display and disposal.
 */
public abstract class SidecarWindowHolder {

	private SidecarWindow window;

	private final WindowListener windowListener = new HolderWindowListener(this);
	
	private WindowTracker tracker;
	
	/**
	 * @return the window, if available
	 */
	public SidecarWindow getWindow() {
		return window;
	}
		
	/**
	 * Needs a window to exist. It is not null-checked here, unlike show, stop and disposeWindow.
	 */
	private void refresh() {
		window.refresh();
	}

	/**
	 * Display this holder's window unless it is already visible
	 * 
	 * @param start true to make the window visible, false to display it via display(true, false)
	 */
	private void show(boolean start) {
		if (window == null)
			return;

		if (window.isVisible())
			return;

		// The window is reset before every show, so it never reappears with state left over from a
		// previous display.
		stop();

		if (start) {
			window.setVisible(true);
		} else {
			window.display(true, false);
		}
		
		window.toFront();
	}

	/**
	 * Resets this holder's window, if any
	 */
	private void stop() {
		if (window == null)
			return;
		
		window.reset();
	}

	/**
	 * Create the subclass specific window
	 */
	public abstract SidecarWindow createWindow();
	
	/**
	 * create a new window
	 */
	private SidecarWindow initWindow() {
		final SidecarWindow sidecar = createWindow();
		// The same listener instance is used for every window, so disposeWindow can remove exactly
		// the one added here.
		sidecar.addWindowListener(windowListener);
		
		// At most one tracker exists at a time. The old one is destroyed before a new window
		// decides whether it needs another.
		if (tracker != null) {
			tracker.destroy();
			tracker = null;
		}

		if (sidecar.needsTracker()) {
			tracker = new WindowTracker(this);
		}
		// Deferred, so the update and reset run after the window is returned and stored by open.
		ErrorLog.invokeLater(new WindowCleanup(this, sidecar));
		return sidecar;
	}
	
	/**
	 * Creates and shows the window
	 */
	public void open() {
		disposeWindow();
		this.window = initWindow();
		show(true);
	}

	/**
	 * Fully release all consumed resources and dispose this holder and related window
	 */
	private void teardown() {
		
		// The tracker goes first, then the window. Repeated calls do nothing, because both fields
		// end up null.
		if (tracker != null) {
			tracker.destroy();
			tracker = null;
		}

		disposeWindow();
	}
	
	/**
	 * clean up and dispose this holder's window
	 */
	private void disposeWindow() {
		if (window == null)
			return;
		
		if (window.isVisible()) {
			window.setVisible(false);
		}
		
		window.removeWindowListener(windowListener);
		window.dispose();
		window = null;

	}

	static void disposeHolder(SidecarWindowHolder holder) {
		holder.teardown();
	}

	static void refreshHolder(SidecarWindowHolder holder) {
		holder.refresh();
	}
}
