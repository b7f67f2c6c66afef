package jutils.pattern;

/**
 * A task that does nothing, for places that need a task but have no work.
 */
final class NoOpTask implements Runnable {

	@Override
	public void run() {
	}
}
