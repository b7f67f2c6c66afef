package jutils.thread;

import java.util.List;

/**
 * Hands the chunks that a worker publishes to its process method, in batches on the Swing thread.
 */
class PublishTask<V> extends TaskPublisher<V> {
	private final SwingWorker2<?, V> worker;

	PublishTask(SwingWorker2<?, V> worker) {
		this.worker = worker;
	}

	@Override
	protected void runAll(List<V> chunks) {
		worker.process(chunks);
	}

	@Override
	protected void schedule() {
		SwingWorker2.getEdtExecutor().add(this);
	}
}
