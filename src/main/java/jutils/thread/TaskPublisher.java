package jutils.thread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gathers values and hands them on in one batch: the first add after a batch calls schedule,
 * which arranges for run to be called later; run passes everything added so far to runAll.
 */
public abstract class TaskPublisher<T> implements Runnable {
	private List<T> values;

	@SafeVarargs
	public final synchronized void add(T... items) {
		boolean first = values == null;
		if (first) {
			values = new ArrayList<T>();
		}
		values.addAll(Arrays.asList(items));
		if (first) {
			schedule();
		}
	}

	private synchronized List<T> flush() {
		List<T> list = values;
		values = null;
		return list;
	}

	@Override
	public final void run() {
		List<T> list = flush();
		if (list != null && !list.isEmpty()) {
			runAll(list);
		}
	}

	protected abstract void runAll(List<T> values);

	protected abstract void schedule();
}
