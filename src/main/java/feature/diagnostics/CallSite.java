/*
 * Represents one sampled stack frame (class, method, line) for a StackSampler and tags it with a
 * number from the shared StackSampler.frameIds() counter. Through the TraceItem accessors it
 * reports the class name as the file name and that number as the column. As a LineCache, findEntry
 * returns this site while the incoming frame's line matches; on a different line it puts an
 * ArrayLineCache seeded with this site into the sampler's lineCaches for the key and delegates to
 * it.
 */
package feature.diagnostics;

class CallSite implements TraceItem, LineCache {

    private final int lineNumber;
    private final String className;
    private final String methodName;
    private final int id;
    final StackSampler sampler;

    public CallSite(StackSampler sampler, StackTraceElement ste) {
        this.sampler = sampler;
        // Each new site takes the next value of the shared counter, one above the last id issued.
        id = StackSampler.frameIds().incrementAndGet();
        lineNumber = ste.getLineNumber();
        // Interning lets every site for the same class or method share one String instance.
        className = ste.getClassName().intern();
        methodName = ste.getMethodName().intern();
    }

    @Override
    public String getFileName() {
        // Reports the class name, not a source file name.
        return className;
    }

    @Override
    public int getLineNumber() {
        return lineNumber;
    }

    @Override
    public String getMethodName() {
        return methodName;
    }

    @Override
    public int getColumnNumber() {
        // The column slot carries this site's id, not a column position.
        return id;
    }

    @Override
    public CallSite findEntry(CacheKey key, StackTraceElement ste) {
        if (DiagnosticNode.skipFlag == 0) {
            // a different line at this frame: switch the key over to a per-line cache
            if (lineNumber != ste.getLineNumber()) {
                ArrayLineCache lineCache = new ArrayLineCache(sampler, this);
                // Later lookups for this key reach the per-line cache instead of this site.
                sampler.lineCaches.put(key, lineCache);
                return lineCache.findEntry(key, ste);
            }
        }
        return this;
    }

    /**
     * Reads the line for package code that holds only a CallSite reference.
     */
    static int lineOf(CallSite site) {
        return site.lineNumber;
    }
}
