/*
 * Runnable that disposes the window of the panel behind its template change listener.
 */
package feature.pb.ui.sidecar;

class DisposeRunnable implements Runnable {
	DisposeRunnable(TemplateChangeListener templateChangeListener) {
		owner = templateChangeListener;
	}

	final TemplateChangeListener owner;

	@Override
	public void run() {
		owner.owner.getWindow().dispose();
	}
}
