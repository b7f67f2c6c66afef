package jutils.async;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The outcome of a call that is not known yet. Callbacks added before the end are told at the
 * end; callbacks added after it are told at once.
 */
public class AsyncCall<T> {
	private final List<AsyncCallback<T>> callbacks = new CopyOnWriteArrayList<AsyncCallback<T>>();
	private boolean done;
	private T result;
	private Throwable error;

	public AsyncCall<T> addCallback(AsyncCallback<T> callback) {
		boolean now;
		synchronized (this) {
			now = done;
			if (!now) {
				callbacks.add(callback);
			}
		}
		if (now) {
			tell(callback);
		}
		return this;
	}

	public void complete(T value) {
		finish(value, null);
	}

	public void fail(Throwable failure) {
		finish(null, failure);
	}

	private void finish(T value, Throwable failure) {
		synchronized (this) {
			if (done) {
				return;
			}
			done = true;
			result = value;
			error = failure;
		}
		for (AsyncCallback<T> c : callbacks) {
			tell(c);
		}
		callbacks.clear();
	}

	private void tell(AsyncCallback<T> c) {
		if (error != null) {
			c.onFailure(error);
		} else {
			c.onSuccess(result);
		}
	}

	public synchronized boolean isDone() {
		return done;
	}
}
