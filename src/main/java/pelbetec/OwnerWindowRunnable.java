package pelbetec;

import java.awt.Window;

import jclient.AppContext;

/** Makes use of owner window */
final class OwnerWindowRunnable implements Runnable {

	final Window window;
	final Runnable task;
	
	OwnerWindowRunnable(Window window, Runnable task) {
		this.window = window;
		this.task = task;
	}

	@Override
	public void run() {
		// Find the top level owner of the window.
		Window owner = this.window;
		// Climbs the owner chain to the topmost window. The spawner gets both the original window
		// and that top owner.
		while (owner.getOwner() != null)
			owner = owner.getOwner();
		WindowSpawner.spawn(
			window,
			owner,
			AppContext.getInstance(),
			true,
			task);
	}
	
}
