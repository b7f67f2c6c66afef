/*
 * Runnable wrapping a call to the worker's done() hook, built by SwingWorker2.notifyDone.
 */
package jutils.thread;

class DoneNotifier implements Runnable {
	
	final SwingWorker2 worker;
	
	DoneNotifier(SwingWorker2 worker) {
		this.worker = worker;
	}

	public void run() {
		worker.done();
	}
}
