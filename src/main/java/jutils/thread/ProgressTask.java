/*
 * Publishes batched progress values as a single "progress" property change on the worker. The
 * change runs on the EDT executor.
 */
package jutils.thread;

import java.util.List;

class ProgressTask extends HelperTaskPublisher<Integer> {
	final SwingWorker2 host;

	ProgressTask(SwingWorker2 worker) {
		this.host = worker;
	}

	@Override
	public void runAll(List<Integer> values) {
		// Expects a non-empty batch. For values [10, 20, 35], one change is fired, from 10 to 35.
		Integer first = values.get(0);
		Integer last = values.get(values.size() - 1);
		this.host.firePropertyChange("progress", first, last);
	}

	@Override
	protected void schedule() {
		SwingWorker2.getEdtExecutor().add(this);
	}
}
