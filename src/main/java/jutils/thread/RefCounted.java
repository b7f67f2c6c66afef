package jutils.thread;

/**
 * An item that counts its own references while it is queued, so that a UniqueQueue needs no
 * count of its own for it. The count may go below zero when releases outrun additions.
 */
public class RefCounted {
	private int refCount;

	public synchronized int getRefCount() {
		return refCount;
	}

	/** Adds delta (which may be negative) to the count and returns the new count. */
	public synchronized int addRef(int delta) {
		refCount += delta;
		return refCount;
	}

	/** Takes delta off the count and returns the new count. */
	public synchronized int releaseRef(int delta) {
		refCount -= delta;
		return refCount;
	}
}
