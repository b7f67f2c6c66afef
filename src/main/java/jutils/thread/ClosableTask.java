package jutils.thread;

/**
 * A task kept under a key, which can be closed when it is no longer needed.
 */
public interface ClosableTask {

	Comparable<?> getKey();

	long getTimestamp();

	void onClose();
}
