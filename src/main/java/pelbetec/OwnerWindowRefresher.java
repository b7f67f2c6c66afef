/*
 * Runnable that sets a window always on top, runs an optional task while it stays on top, then
 * queues a RestoreWindowTask.
 */
package pelbetec;

import java.awt.Window;

import javax.swing.SwingUtilities;

final class OwnerWindowRefresher implements Runnable {
	
	final Window window;
	final Runnable task;
	
	OwnerWindowRefresher(Window window, Runnable task) {
		this.window = window;
		this.task = task;
	}
	
	@Override
	public void run() {
		// Skip windows without size or already always on top.
		if (window.getWidth() == 0
			|| window.getHeight() == 0
			|| window.isAlwaysOnTop())
			return;

		veldaren.WindowUtils.setOnTop(window, true);
			

		// A null task is allowed; the window is still set on top and the restore still queued.
		if (this.task != null)
			this.task.run();

		// Queued with invokeLater rather than run inline, so it runs after events already pending.
		SwingUtilities.invokeLater(new RestoreWindowTask(this));
		
	}	
	
}
