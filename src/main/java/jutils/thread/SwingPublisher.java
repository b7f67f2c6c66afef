package jutils.thread;

import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Runs the tasks added to it together, later on the Swing thread.
 */
class SwingPublisher extends TaskPublisher<Runnable> {

	SwingPublisher(Object unused) {
	}

	@Override
	protected void runAll(List<Runnable> tasks) {
		for (Runnable t : tasks) {
			t.run();
		}
	}

	@Override
	protected void schedule() {
		SwingUtilities.invokeLater(this);
	}
}
