package feature.diagnostics;

/** Cache for an individual line. */
interface LineCache {
    
    /**
     * Returns an entry.
     * 
     * @param key key.
     * @param trace trace.
     * @return the call site for the given trace.
     */
    CallSite findEntry(
            CacheKey key,
            StackTraceElement trace);
    
}
