/*
 * Lets a timer tick call PacerBase.fireTask on the owning pacer.
 */
package jutils.thread;

class PacerRunnable implements Runnable {
	final PacerBase owner;

	PacerRunnable(PacerBase pacerBase) {
		this.owner = pacerBase;
	}

	@Override
	public void run() {
		PacerBase.fireTask(this.owner);
	}
}
