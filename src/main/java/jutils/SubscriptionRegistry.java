package jutils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import jutils.thread.ThreadExecutors;

/**
 * Keeps one-shot listeners under their event keys. A listener waits in the pending list until it
 * has delivered once; when none is pending any more, the cleanup takes all of them off the
 * observers. Registration, cleanup and switching the registry on and off run on the Swing thread.
 */
public class SubscriptionRegistry {
	private final KeyedObservable observers = new KeyedObservable();
	private final List<Object> pending = new ArrayList<Object>();
	private volatile boolean active = true;

	static List<Object> getPending(SubscriptionRegistry registry) {
		return registry.pending;
	}

	static KeyedObservable getObservers(SubscriptionRegistry registry) {
		return registry.observers;
	}

	static Executor getExecutor() {
		return ThreadExecutors.swingExecutor();
	}

	static void setActive(SubscriptionRegistry registry, boolean active) {
		registry.active = active;
	}

	static Runnable cleanupTask(final SubscriptionRegistry registry) {
		return new Runnable() {
			@Override
			public void run() {
				synchronized (registry.pending) {
					if (!registry.pending.isEmpty()) {
						return;
					}
				}
				registry.observers.deleteObservers();
			}
		};
	}

	public boolean isActive() {
		return active;
	}

	public void enable() {
		getExecutor().execute(new EnableRunnable(this));
	}

	public void disable() {
		getExecutor().execute(new DisableRunnable(this));
	}
}
