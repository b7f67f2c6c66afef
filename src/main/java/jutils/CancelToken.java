package jutils;

/**
 * Lets work in progress be called off: the worker asks isCancelled as it goes.
 */
public class CancelToken {
	private volatile boolean cancelled;

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
