/*
 * Runnable that PeriodicAnimator.runOnEdt queues with SwingUtilities.invokeLater; it runs the
 * owner's action through runActionFor.
 */
package jutils.thread;

class AnimationTick implements Runnable {
	final PeriodicAnimator owner;

	AnimationTick(PeriodicAnimator owner) {
		this.owner = owner;
	}

	public void run() {
		PeriodicAnimator.runActionFor(owner);
	}
}
