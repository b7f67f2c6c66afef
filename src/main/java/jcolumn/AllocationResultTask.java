package jcolumn;

/**
 * Hands an allocation answer that a listener heard to its column, on the Swing event thread.
 */
final class AllocationResultTask implements Runnable {
	final AllocationExecuteListener listener;

	AllocationResultTask(AllocationExecuteListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.column.applyOutcome(listener.context, listener.callback);
	}
}
