package jutils.thread;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Objects;

import jutils.ErrorLog;

/**
 * A queue of at most capacity items, drained through its policy: the first add after a drain
 * asks the policy to dispatch a drain, which hands every queued item to the policy in order. When
 * the queue is full the oldest item is dropped. After destroy, adds are ignored.
 */
public class BoundedQueue<T> implements TaskQueue<T> {
	private final int capacity;
	private final Policy<T> policy;
	private final Deque<T> items = new ArrayDeque<T>();
	private final Object lock = new Object();
	private final Worker worker = new Worker(this);
	private boolean drainPending;
	private boolean destroyed;

	public BoundedQueue(int capacity, Policy<T> policy) {
		this.capacity = capacity;
		this.policy = policy;
	}

	/** Takes the items out of its queue and hands them to the policy. */
	static final class Worker {
		private final BoundedQueue<?> queue;

		Worker(BoundedQueue<?> queue) {
			this.queue = queue;
		}

		void process() {
			queue.drainAll();
		}
	}

	private void drainAll() {
		synchronized (lock) {
			drainPending = false;
		}
		T item;
		while ((item = poll()) != null) {
			try {
				policy.handle(item);
			} catch (RuntimeException e) {
				ErrorLog.error("queue item failed: " + item, e);
			}
		}
	}

	protected Object getLock() {
		return lock;
	}

	public void add(T item) {
		boolean dispatch;
		synchronized (lock) {
			if (destroyed) {
				return;
			}
			if (items.size() >= capacity) {
				T dropped = items.pollFirst();
				remove(dropped);
				ErrorLog.warn("queue full, dropped " + dropped);
			}
			items.addLast(item);
			dispatch = !drainPending;
			drainPending = true;
		}
		if (dispatch) {
			policy.dispatch(new TaskRunnable(this));
		}
	}

	public void push(T item) {
		add(item);
	}

	@Override
	public void enqueue(T item) {
		add(item);
	}

	/** Queues the task as an item; the policy runs it when it comes out of the queue. */
	@Override
	@SuppressWarnings("unchecked")
	public void post(Runnable task) {
		add((T) task);
	}

	/** The number of queued items equal to the given one. */
	public int getCount(T item) {
		synchronized (lock) {
			int n = 0;
			for (T t : items) {
				if (Objects.equals(t, item)) {
					n++;
				}
			}
			return n;
		}
	}

	public int size() {
		synchronized (lock) {
			return items.size();
		}
	}

	public void clear() {
		synchronized (lock) {
			items.clear();
		}
	}

	/** Empties the queue and lets the next add dispatch a drain again. */
	public void reset() {
		synchronized (lock) {
			items.clear();
			drainPending = false;
		}
	}

	/** Empties the queue for good. */
	public void destroy() {
		synchronized (lock) {
			destroyed = true;
			items.clear();
		}
	}

	/** The head item, taken out of the queue, or null when it is empty. */
	protected T poll() {
		synchronized (lock) {
			T head = items.pollFirst();
			if (head != null) {
				remove(head);
			}
			return head;
		}
	}

	/** Called for each item as it leaves the queue. */
	protected void remove(T head) {
	}

	static Worker getWorker(BoundedQueue<?> queue) {
		return queue.worker;
	}

	static void drain(BoundedQueue<?> queue) {
		queue.worker.process();
	}
}
