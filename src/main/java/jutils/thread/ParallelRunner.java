package jutils.thread;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jutils.CancelToken;

/**
 * Runs a processor over many items at once; see Parallel.executeAll.
 */
public final class ParallelRunner {

	private ParallelRunner() {
	}

	public static <I, O> void run(AsyncProcessor<? super I, O> processor, Collection<? extends I> items, Map<I, O> result,
			Runnable onTimeout, Runnable onFinished, CancelToken token, TimeUnit unit, int... maxParallel) {
		Parallel.executeAll(processor, items, result, onTimeout, onFinished, token, unit, maxParallel);
	}
}
