package jutils.thread;

/**
 * An entry of a TimedCache: its key, when it was last used, and what to do when it is dropped.
 */
public interface Expirable {

	Object getKey();

	long getLastAccessTime();

	void expire();
}
