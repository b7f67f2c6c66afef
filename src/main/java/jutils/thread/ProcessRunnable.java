/*
 * Runs the process method of the worker held by BoundedQueue.
 */
package jutils.thread;

class ProcessRunnable implements Runnable {
	final BoundedQueue q;

	ProcessRunnable(BoundedQueue q) {
		this.q = q;
	}

	@Override
	public void run() {
		BoundedQueue.getWorker(this.q).process();
	}
}
