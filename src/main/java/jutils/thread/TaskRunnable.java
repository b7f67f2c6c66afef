/*
 * Runs BoundedQueue.drain for its owning queue.
 */
package jutils.thread;

/**
 * Runnable that drains the owning queue.
 */
class TaskRunnable implements Runnable {
	final BoundedQueue owner;

	TaskRunnable(BoundedQueue boundedQueue) {
		this.owner = boundedQueue;
	}

	@Override
	public void run() {
		BoundedQueue.drain(this.owner);
	}

	/**
	 * Returns the queue's text, so logs that print this runnable identify the queue.
	 */
	@Override
	public String toString() {
		return owner.toString();
	}
}
