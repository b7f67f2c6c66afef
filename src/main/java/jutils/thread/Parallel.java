package jutils.thread;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jutils.CancelToken;
import jutils.Iterables;
import jutils.NamedThread;
import jutils.collection.CollectionUtils;

/**
 * Helper class for running async processors in parallel.
 * 
 *
 */
public class Parallel  {
	
	/**
	 * Executes processor for each item and puts the result of each in the result map.
	 * The timeout handling is done by a separate "RequestSync" thread.
	 * 
	 * @param maxParallel number of parallel requests
	 */
	public static <I, O> void executeAll(AsyncProcessor<? super I , O> processor, Collection<? extends I> allObjects,
			Map<I, O> result, Runnable onTimeout, Runnable onFinished, CancelToken token, TimeUnit tu, int ...maxParallel) {

		final int size = CollectionUtils.size(allObjects);
		// With no items, onFinished runs at once on the calling thread.
		if (size == 0) {
			onFinished.run();
			return;
		}

		// A single item skips the latch and sync thread; onFinished runs from its callback unless
		// cancelled.
		if (size == 1) {
			I o = Iterables.single(allObjects); 
			processor.process(o, token, new MapCallback(result, o, token, onFinished));
			return;
		}
		
		// One count per item; each LatchCallback counts down once after storing its result.
		final CountDownLatch latch = new CountDownLatch(size);
		SyncRequest sync = new SyncRequest(maxParallel, latch, tu, result, token, onFinished, onTimeout);
		// The sync thread is started before processing begins, so it is already waiting on the
		// latch.
		new NamedThread(sync, "RequestSync").start();
		
		for(I o : allObjects) {
			processor.process(o, token, new LatchCallback(result, o, latch));	
		}
	}
	
	public static <A, B, C> AsyncProcessor<A, C> compose(AsyncProcessor<B, C> processorC, AsyncProcessor<A, B> processorB) {
		return new ChainedProcessor<A, B, C>(processorB, processorC);
	}
	
}
