package feature.diagnostics;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Takes stack samples of threads. Every distinct frame becomes one call site, kept by class and
 * method and then by line, and every distinct stack of a thread one thread stack, so repeated
 * samples share their objects.
 */
class StackSampler {

    /** Numbers the call sites of all samplers. */
    private static final AtomicInteger FRAME_IDS = new AtomicInteger();
    /** Numbers the stacks of all samplers. */
    private static final AtomicInteger STACK_IDS = new AtomicInteger();

    /** Call sites by method; a method seen on several lines gets a line cache. */
    final Map<CacheKey, LineCache> lineCaches = new HashMap<CacheKey, LineCache>();

    /** The stacks already taken, per thread. */
    private final ThreadLocalMapFactory stacks = new ThreadLocalMapFactory();

    static AtomicInteger frameIds() {
        return FRAME_IDS;
    }

    static AtomicInteger stackIds() {
        return STACK_IDS;
    }

    static Map<CacheKey, LineCache> getCache(final StackSampler sampler) {
        return sampler.lineCaches;
    }

    /**
     * Samples the stack of the calling thread, leaving out this method's own frames. A stack equal
     * to one taken before on the thread is returned again.
     *
     * @return the stack.
     */
    ThreadStack sample() {
        final StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Frame 0 is getStackTrace and frame 1 is this method.
        final int skip = Math.min(2, trace.length);
        final CallSite[] frames = new CallSite[trace.length - skip];
        final int[] ids = new int[frames.length];
        synchronized (lineCaches) {
            for (int i = 0; i < frames.length; i++) {
                frames[i] = callSiteOf(trace[i + skip]);
                ids[i] = frames[i].getColumnNumber();
            }
        }
        final IntArrayKey key = new IntArrayKey(ids);
        final ThreadSampleMap known = stacks.get();
        ThreadStack stack = known.get(key);
        if (stack == null) {
            stack = new ThreadStack(this, frames);
            known.put(key, stack);
        }
        return stack;
    }

    private CallSite callSiteOf(final StackTraceElement element) {
        final CacheKey key = new CacheKey(element.getClassName(), element.getMethodName());
        final LineCache cache = lineCaches.get(key);
        if (cache == null) {
            final CallSite site = new CallSite(this, element);
            lineCaches.put(key, site);
            return site;
        }
        return cache.findEntry(key, element);
    }
}
