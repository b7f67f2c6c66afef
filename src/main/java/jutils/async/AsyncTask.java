package jutils.async;

import jutils.ErrorLog;
import jutils.ListenerList;
import jutils.ValueListener;

/**
 * Work done in the background that ends with a result of type R or a failure, and reports its
 * progress as values of type P. start runs doInBackground on a worker thread; the subclass then
 * calls progress as it goes, and complete, fail or reportError once at the end.
 */
public abstract class AsyncTask<R, P> {
	private final ListenerList<AsyncCallback<R>> callbacks = new ListenerList<AsyncCallback<R>>();
	private final ListenerList<ValueListener<P>> promise = new ListenerList<ValueListener<P>>();
	private volatile boolean done;

	protected abstract void doInBackground();

	public void start() {
		ErrorLog.submit(this::doInBackground);
	}

	/** Starts the task; the callback gets its result or its failure. */
	public void start(AsyncCallback<R> callback) {
		addCallback(callback);
		start();
	}

	/**
	 * Stops the task from reporting: its callbacks no longer hear of its result or failure.
	 */
	public void destroy() {
		done = true;
		callbacks.clear();
	}

	/** The callback gets the result or the failure. */
	public void addCallback(AsyncCallback<R> callback) {
		callbacks.add(callback);
	}

	/** The listeners of the progress values. */
	public ListenerList<ValueListener<P>> getPromise() {
		return promise;
	}

	protected void progress(P value) {
		for (ValueListener<P> l : promise) {
			l.valueChanged(value);
		}
	}

	/** Ends the task with its result, which must be an R. */
	@SuppressWarnings("unchecked")
	protected void complete(Object result) {
		if (done) {
			return;
		}
		done = true;
		for (AsyncCallback<R> c : callbacks) {
			c.onSuccess((R) result);
		}
	}

	protected void fail(Throwable error) {
		if (done) {
			return;
		}
		done = true;
		for (AsyncCallback<R> c : callbacks) {
			c.onFailure(error);
		}
	}

	protected void reportError(String message) {
		fail(new Exception(message));
	}

	public boolean isDone() {
		return done;
	}
}
