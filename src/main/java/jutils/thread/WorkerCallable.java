/*
 * Callable run by the worker's FutureTask. It marks the worker STARTED, which fires a state
 * change, then returns doInBackground's result or throws its exception into the future.
 */
package jutils.thread;

import java.util.concurrent.Callable;

import javax.swing.SwingWorker;

class WorkerCallable implements Callable {
	final SwingWorker2 worker;

	WorkerCallable(SwingWorker2 worker) {
		this.worker = worker;
	}

	public Object call() throws Exception {
		SwingWorker2.setStateFor(worker, SwingWorker.StateValue.STARTED);
		return worker.doInBackground();
	}
}
