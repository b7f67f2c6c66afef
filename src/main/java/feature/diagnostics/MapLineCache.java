/*
 * Maps line numbers to call sites once an array cache has filled. It starts from that array's
 * entries and creates one call site the first time each new line is seen.
 */
package feature.diagnostics;

import java.util.HashMap;

/** Line cache backed by a map. */
class MapLineCache implements LineCache {

    /** Owner. */
    final StackSampler outer;

    /** Entries by line number. */
    private HashMap<Integer, CallSite> entriesByLine;

    /**
     * Constructor.
     *
     * @param owner owner.
     * @param entries existing entries.
     */
    public MapLineCache(
            final StackSampler owner,
            final CallSite entries[]) {
        this.outer = owner;
        entriesByLine = new HashMap<Integer, CallSite>();

        // The array cache converts only after all seven of its slots are filled, so every entry
        // here is non-null. Entries that share a line would collapse to the last one.
        for (int i = 0; i < entries.length; i ++) {
            entriesByLine.put(CallSite.lineOf(entries[i]), entries[i]);
        }
    }

    @Override
    public CallSite findEntry(
            final CacheKey key,
            final StackTraceElement trace) {
        final var line = Integer.valueOf(trace.getLineNumber());
        final var callsite = entriesByLine.get(line);

        if (callsite == null) {
            final var result = new CallSite(outer, trace);
            entriesByLine.put(CallSite.lineOf(result), result);
            return result;
        } else {
            return callsite;
        }
    }

}
