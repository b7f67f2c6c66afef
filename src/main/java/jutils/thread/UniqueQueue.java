package jutils.thread;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jutils.ErrorLog;

/**
 * BoundedQueue that keeps a reference count for each queued object.
 */
public class UniqueQueue<T> extends BoundedQueue<T> {
	/**
	 * Reference counts for objects that are not RefCounted; RefCounted objects keep their own count.
	 */
	private final Map<T, AtomicInteger> counts = new HashMap<>();
	
	public UniqueQueue(int capacity, Policy<T> policy) {
		super(capacity, policy);
	}
	
	@Override
	public void clear() {
		synchronized(getLock()) {
			super.clear();
			counts.clear();
		}
	}
	
	@Override
	public void destroy() {
		synchronized(getLock()) {
			super.destroy();
			counts.clear();
		}
	}
	
	
	@Override
	public void add(T in) {
		synchronized(getLock()) {
			// RefCounted objects count themselves, so they never get an entry in counts.
			if (in instanceof RefCounted) {
				(( RefCounted)in).addRef(1);
			} else {
				AtomicInteger count = counts.get(in);
				if (count == null) {
					counts.put(in, new AtomicInteger(1));
				} else {
					count.incrementAndGet();
				}
			}
			
			super.add(in);
		}
	}
	
	/**
	 * Returns the current count for the object and adds it to queue if it is missing
	 * or its count is not positive.
	 * @return current count of object
	 */
	@Override
	public int getCount(T seed) {
		int notExists = 0;
		try {
			synchronized(getLock()) {
				if (seed instanceof RefCounted) {
					RefCounted in = (RefCounted)seed;
					int count = in.getRefCount();
					// A count of zero means the object is not queued, so it is queued and counted
					// once.
					if (count == 0) {
						super.add(seed);
						in.addRef(1);
						count = 1;
					} else if (count < 0) {
						in.addRef(1 - count);
						notExists = count;
						count =  1;
						super.add(seed);
					}
					return count;
				}
				AtomicInteger count = counts.get(seed);
				if (count == null) {
					// add takes the same lock again, which works because Java monitors are
					// reentrant.
					add(seed);
					return 1;
				}
				
				int innerC = count.get();
				// A non-positive count is reset to 0 so that add raises it to exactly 1.
				if (innerC <= 0) {
					count.set(0);
					notExists = innerC;
					innerC = 1;
					add(seed);
				}
				return innerC;
			}
		} finally {
			if ( notExists < 0 ) {
				ErrorLog.warn("UniqueQueue inconsistency detected object:" + seed + " counter:" + notExists);
			}
		}
	}
	
	@Override
	public void reset() {
		synchronized(getLock()) {
			super.reset();
		}
	}
	
	@Override
	protected  T poll() {
		synchronized(getLock()) {
			return super.poll();
		}

	}

	
	/**
	 * Decrements the head's count and drops the entry at zero, so the map only holds queued
	 * objects.
	 */
	@Override
	protected void remove(T head) {
		if (head instanceof RefCounted ) {
			((RefCounted)head).addRef(-1);
		} else {
			AtomicInteger count = counts.get(head);
			if (count == null) {
				//already removed
				return;
			}
			
			if (count.decrementAndGet() == 0) {
				counts.remove(head);
			}
		}
	}


}
