/*
 * Future and Runnable that runs doInBackground through a FutureTask built in the instance
 * initializer. Calling run() executes it on the caller's thread, while execute() hands it to a
 * shared, lazily built ThrottledExecutor of up to 10 threads. WorkerCallable sets the state to
 * STARTED before the background work. Completion of the FutureTask calls notifyDone and then sets
 * DONE. Values from publish and progress updates go to TaskPublishers that are created lazily
 * under the instance lock. Changes to state and progress reach listeners through the worker's
 * PropertyChangeSupport.
 */
package jutils.thread;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

public abstract class SwingWorker2<T, V> implements Future<T>, Runnable {
	private static final int DEFAULT_POOL_SIZE = 10;
	private volatile int progress;
	private volatile SwingWorker.StateValue state;
	private final FutureTask<T> task;
	private final PropertyChangeSupport changeSupport;
	private TaskPublisher<V> publisher;
	private TaskPublisher<Integer> progressPublisher;

	/**
	 * Shared by all workers; it takes done notifications raised off the Swing event thread.
	 */
	private static final TaskPublisher<Runnable> edtExecutor = new SwingPublisher(null);

	/**
	 * Built on the first execute() and then shared by all workers.
	 */
	private static ExecutorService executor;

	protected abstract T doInBackground() throws Exception;

	public final void run() {
		task.run();
	}

	protected final void publish(V... chunks) {
		// The lock makes concurrent first calls share one publisher; adding chunks happens outside
		// the lock.
		synchronized (this) {
			if (publisher == null)
				publisher = new PublishTask(this);
		}
		publisher.add(chunks);
	}

	protected void process(List<V> chunks) {

	}

	protected void done() {

	}

	protected final void setProgress(final int progress) {
		// Accepts 0 to 100 inclusive. Calling setProgress(40) twice makes the second call return
		// here with no event.
		if (progress < 0 || progress > 100) {
			throw new IllegalArgumentException(
					"the value should be from 0 to 100");
		}
		if (this.progress == progress) {
			return;
		}
		int oldProgress = this.progress;
		this.progress = progress;
		PropertyChangeSupport support = getPropertyChangeSupport();
		// Without progress listeners the value is stored, but no publisher is created.
		if (!support.hasListeners("progress")) {
			return;
		}
		synchronized (this) {
			if (progressPublisher == null) {
				progressPublisher = new ProgressTask(this);
			}
		}
		// The empty array only signals the progress task; the new value lives in the progress
		// field.
		progressPublisher.add(new Integer[] {});
	}

	public final int getProgress() {
		return progress;
	}

	public final void execute() {
		getExecutor().execute(this);
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		// A cancelled FutureTask still runs its done hook, so notifyDone and the DONE state
		// follow.
		return task.cancel(mayInterruptIfRunning);
	}

	public final boolean isCancelled() {
		return task.isCancelled();
	}

	public final boolean isDone() {
		return task.isDone();
	}

	public final T get() throws InterruptedException,
			ExecutionException {
		return task.get();
	}

	public final T get(long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		return task.get(timeout, unit);
	}

	public final void addPropertyChangeListener(
			PropertyChangeListener listener) {
		getPropertyChangeSupport().addPropertyChangeListener(listener);
	}

	public final void removePropertyChangeListener(
			PropertyChangeListener listener) {
		getPropertyChangeSupport().removePropertyChangeListener(listener);
	}

	public final void firePropertyChange(String name, Object oldValue,
			Object newValue) {
		getPropertyChangeSupport().firePropertyChange(name, oldValue, newValue);
	}

	public final PropertyChangeSupport getPropertyChangeSupport() {
		return changeSupport;
	}

	public final SwingWorker.StateValue getState() {
		// After completion this reports DONE even before WorkerFutureTask.done has set the field.
		return isDone() ? SwingWorker.StateValue.DONE : state;
	}

	private void setState(SwingWorker.StateValue state) {
		SwingWorker.StateValue oldState = this.state;
		this.state = state;
		// PropertyChangeSupport fires nothing when the old and new values are equal and non-null.
		firePropertyChange("state", oldState, state);
	}

	{
		// Runs before any subclass constructor body; the callable holds a reference back to this
		// worker.
		task = new WorkerFutureTask(this, new WorkerCallable(this));

		state = SwingWorker.StateValue.PENDING;

		changeSupport = new WorkerPropertyChangeSupport(this,
				this);
	}

	private void notifyDone() {
		final Runnable doDone = new DoneNotifier(this
				);

		// On the event thread done() runs immediately; otherwise it is queued on the shared
		// edtExecutor.
		if (SwingUtilities.isEventDispatchThread()) {
			doDone.run();
		} else {
			edtExecutor.add(doDone);
		}
	}

	private static synchronized ExecutorService getExecutor() {
		if (executor == null) {
			WorkerThreadFactory threadFactory = new WorkerThreadFactory();
			// Core size 0, maximum 10, 5-second keep-alive. ThrottledExecutor raises the core size
			// during each execute so that new threads start despite the unbounded queue, and idle
			// threads end after 5 seconds.
			executor = new ThrottledExecutor(0, DEFAULT_POOL_SIZE, 5,
					TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
					threadFactory);
		}
		return executor;
	}

	/**
	 * Package-level accessors that let the helper classes reach private members.
	 */
	static void setStateFor(SwingWorker2 target, SwingWorker.StateValue state) {
		target.setState(state);
	}

	static void notifyDoneFor(SwingWorker2 target) {
		target.notifyDone();
	}

	static TaskPublisher getEdtExecutor() {
		return edtExecutor;
	}
}
