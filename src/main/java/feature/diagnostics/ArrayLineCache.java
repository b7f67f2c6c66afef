package feature.diagnostics;

/** Line cache backed by an array. */
class ArrayLineCache implements LineCache {

    /** Entries. */
    CallSite entries[];

    /** Owner. */
    final StackSampler outer;

    /**
     * Constructor.
     *
     * @param owner owner.
     * @param entry call site.
     */
    public ArrayLineCache(
            final StackSampler owner,
            final CallSite entry) {
        this.outer = owner;
        // Seven fixed slots, filled in order; the first holds the site that created this cache.
        entries = new CallSite[7];
        entries[0] = entry;
    }

    @Override
    public CallSite findEntry(
            CacheKey key,
            final StackTraceElement trace) {
        for (int i = 0; i < entries.length; i ++) {
            // No entry: new site
            if (entries[i] == null) {
                entries[i] = new CallSite(outer, trace);
                return entries[i];
            }

            // Entry for the same line: existing site
            if (CallSite.lineOf(entries[i]) == trace.getLineNumber()) {
                return entries[i];
            }
        }

        // No spot: transform this to map
        final var result = new MapLineCache(outer, entries);
        StackSampler.getCache(outer).put(key, result);
        return result.findEntry(key, trace);
    }

}
