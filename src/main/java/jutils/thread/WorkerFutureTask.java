/*
 * FutureTask whose completion hook runs after a normal finish, an exception or cancellation. It
 * first triggers the worker's done notification and then sets the worker's state to DONE.
 */
package jutils.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.SwingWorker;

class WorkerFutureTask extends FutureTask {
	
	final SwingWorker2 owner;

	WorkerFutureTask(SwingWorker2 caller, Callable callable) {
		super(callable);
		owner = caller;
	}

	protected void done() {
		SwingWorker2.notifyDoneFor(owner);
		SwingWorker2.setStateFor(owner, SwingWorker.StateValue.DONE);
	}
}
